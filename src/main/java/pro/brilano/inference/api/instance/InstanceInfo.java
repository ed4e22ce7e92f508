package pro.brilano.inference.api.instance;

import java.time.Instant;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * One engine instance, as it stands at the time of the call.
 *
 * @param id instance id, {@code inst-N}
 * @param name caller label, the id when none was given
 * @param runtimeId runtime it was started from
 * @param version version of that runtime
 * @param executable executable, relative to the runtime version's directory
 * @param arguments command line after the executable, placeholders expanded
 * @param environment extra environment variables, placeholders expanded
 * @param port port the instance serves on, if one was granted
 * @param state whether its process is alive
 * @param pid pid of its current process
 * @param exitCode exit code of its current process, {@code null} while it runs
 * @param vramMib video memory held by its process tree, {@code null} when not measured or exited
 * @param ramMib memory held by its process tree, {@code null} when not measured or exited
 * @param startedAt first launch
 * @param stoppedAt end of its current process, {@code null} while it runs
 * @param restartOnCrash whether an exit nobody asked for is answered with a relaunch
 * @param restarts relaunches so far
 */
public record InstanceInfo(
        String id,
        String name,
        String runtimeId,
        String version,
        String executable,
        List<@NonNull String> arguments,
        Map<@NonNull String, @NonNull String> environment,
        @Nullable Integer port,
        InstanceState state,
        Long pid,
        @Nullable Integer exitCode,
        @Nullable Integer vramMib,
        @Nullable Integer ramMib,
        Instant startedAt,
        @Nullable Instant stoppedAt,
        Boolean restartOnCrash,
        Integer restarts) {}
