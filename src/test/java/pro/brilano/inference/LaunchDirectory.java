package pro.brilano.inference;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import pro.brilano.inference.storage.Directories;

/// The launch directory the test server starts in (the tests' working directory): a fresh data
/// folder, and `config/application.properties` naming it, as a person would write it.
public class LaunchDirectory implements QuarkusTestResourceLifecycleManager {

    /// A Windows path written with single backslashes, which only a literal reading keeps.
    public static final String WINDOWS_PATH = "C:\\AI\\models";

    public static Path data(final String name) {
        return Path.of("").toAbsolutePath().resolve("data").resolve(name);
    }

    @Override
    public Map<String, String> start() {
        try {
            Directories.deleteRecursively(Path.of("data").toAbsolutePath());
            // The log of an instance of an earlier life of the server: ids continue after it.
            Files.createDirectories(data("logs").resolve("inst-41"));
            Files.createDirectories(Path.of("config"));
            Files.writeString(Path.of("config", "application.properties"), String.join("\n",
                    "inference.runtimes=data/runtimes",
                    "inference.models=data/models",
                    "inference.logs=data/logs",
                    "inference.samples=data/samples",
                    "test.windows-path=" + WINDOWS_PATH,
                    ""));
        } catch (IOException unwritable) {
            throw new UncheckedIOException(unwritable);
        }
        return Map.of();
    }

    @Override
    public void stop() {}
}
