package pro.brilano.inference;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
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

    /// Writes `engine.sh` into the version folder of the runtime `shell`.
    public static void runtime(final String version, final String script) throws IOException {
        Path directory = data("runtimes").resolve("shell").resolve(version);
        Files.createDirectories(directory);
        Path engine = Files.writeString(directory.resolve("engine.sh"), "#!/bin/sh\n" + script + "\n");
        Files.setPosixFilePermissions(engine, PosixFilePermissions.fromString("rwxr-xr-x"));
    }

    @Override
    public Map<String, String> start() {
        try {
            Directories.deleteRecursively(Path.of("data").toAbsolutePath());
            // The log of an instance of an earlier life of the server: ids continue after it.
            Files.createDirectories(data("logs").resolve("inst-41"));
            // What the server starts with: an entry that cannot start, then one that can.
            runtime("auto", "echo \"greeting $1\"\nexec sleep 300");
            Files.writeString(data("runtimes").resolve("autostart.json"), """
                    [{"name": "broken", "runtimeId": "missing", "version": "1", "executable": "engine.sh",
                      "arguments": []},
                     {"name": "greeter", "runtimeId": "shell", "version": "auto", "executable": "engine.sh",
                      "arguments": ["${models}"], "port": null, "environment": null, "restartOnCrash": true}]
                    """);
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
