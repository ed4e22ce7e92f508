package pro.brilano.inference.api.host;

import org.jspecify.annotations.Nullable;

/**
 * What this server is and where it keeps things.
 *
 * @param version version of the server
 * @param runtimes directory of the runtime artifacts
 * @param models directory of the models
 * @param logs directory of the logs
 * @param samples directory of the voice samples, or {@code null} when none is configured
 * @param python the Python habitat
 */
public record HostInfo(
        String version,
        String runtimes,
        String models,
        String logs,
        @Nullable String samples,
        Python python) {

    /**
     * The Python habitat.
     *
     * @param root its directory, or {@code null} when none is configured
     * @param version the interpreter version it provides
     * @param ready whether the interpreter is installed and usable
     */
    public record Python(@Nullable String root, String version, Boolean ready) {}
}
