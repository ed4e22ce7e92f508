package pro.brilano.inference;

import io.quarkus.test.common.QuarkusTestResourceLifecycleManager;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;
import java.util.Map;
import java.util.Random;

import pro.brilano.inference.model.StagedHub;
import pro.brilano.inference.storage.Directories;

/// The launch directory the test server starts in (the tests' working directory): a fresh data
/// folder, and `config/application.properties` naming it, as a person would write it.
public class LaunchDirectory implements QuarkusTestResourceLifecycleManager {

    /// A Windows path written with single backslashes, which only a literal reading keeps.
    public static final String WINDOWS_PATH = "C:\\AI\\models";

    /**
     * Resolves against the working directory, so these paths always follow the folder the server
     * was launched in.
     */
    public static Path data(final String name) {
        return Path.of("").toAbsolutePath().resolve("data").resolve(name);
    }

    /// Writes `engine.sh` into the version folder of the runtime `shell`.
    public static void runtime(final String version, final String script) throws IOException {
        // Runtime folders are `runtimes/<runtimeId>/<version>`. The id is always `shell`, so tests
        // differ only by version.
        Path directory = data("runtimes").resolve("shell").resolve(version);
        Files.createDirectories(directory);
        Path engine = Files.writeString(directory.resolve("engine.sh"), "#!/bin/sh\n" + script + "\n");
        // Without the execute bit the server could not launch the script. This needs a POSIX file
        // system; on others the call throws UnsupportedOperationException.
        Files.setPosixFilePermissions(engine, PosixFilePermissions.fromString("rwxr-xr-x"));
    }

    /// The folder the hub stand-in serves: `acme/tiny` to browse, `acme/files` to download.
    public static Path hub(final String file) {
        return Path.of("").toAbsolutePath().resolve("hub").resolve(file);
    }

    /**
     * Set only by startStub during start. stop expects start to have run.
     */
    private Process stub;

    @Override
    public Map<String, String> start() {
        try {
            // Clears the files of an earlier run so the hub serves exactly the four below.
            Directories.deleteRecursively(hub("").toAbsolutePath());
            for (String file : List.of("acme/tiny/config.json", "acme/tiny/sub/weights.bin", "acme/files/a.bin", "acme/files/b.txt")) {
                Files.createDirectories(hub(file).getParent());
                // Text files are 100 bytes. Binaries are 1,100,000 bytes, just over one mebibyte
                // (1,048,576).
                byte[] content = new byte[file.endsWith(".json") || file.endsWith(".txt") ? 100 : 1_100_000];
                // Seeding with the path's hashCode gives each file the same bytes on every run.
                new Random(file.hashCode()).nextBytes(content);
                Files.write(hub(file), content);
            }
            // The hub must answer before its URL is written into the properties below.
            String hubUrl = StagedHub.start(startStub());
            // Wiping the data folder means instance ids, autostart entries and logs start from
            // exactly what follows.
            Directories.deleteRecursively(Path.of("data").toAbsolutePath());
            // The log of an instance of an earlier life of the server: ids continue after it.
            Files.createDirectories(data("logs").resolve("inst-41"));
            // What the server starts with: an entry that cannot start, then one that can.
            runtime("auto", "echo \"greeting $1\"\nexec sleep 300");
            // `broken` names the runtime `missing`, which has no folder. `greeter` uses the `auto`
            // script written just above.
            Files.writeString(data("runtimes").resolve("autostart.json"), """
                    [{"name": "broken", "runtimeId": "missing", "version": "1", "executable": "engine.sh",
                      "arguments": []},
                     {"name": "greeter", "runtimeId": "shell", "version": "auto", "executable": "engine.sh",
                      "arguments": ["${models}"], "port": null, "environment": null, "restartOnCrash": true}]
                    """);
            Files.createDirectories(Path.of("config"));
            // Relative paths, so the server resolves them against the working directory, matching
            // `data(...)`. The trailing empty element ends the file with a newline.
            Files.writeString(Path.of("config", "application.properties"), String.join("\n",
                    "inference.runtimes=data/runtimes",
                    "inference.models=data/models",
                    "inference.logs=data/logs",
                    "inference.samples=data/samples",
                    "test.windows-path=" + WINDOWS_PATH,
                    "inference.huggingface-url=" + hubUrl,
                    ""));
        } catch (IOException unwritable) {
            throw new UncheckedIOException(unwritable);
        }
        // Nothing is overridden here: the server reads its settings from the file written above.
        return Map.of();
    }

    /// Runs the hub stand-in of stubs/ as a person would, and waits until it answers.
    private String startStub() throws IOException {
        int port;
        // Port 0 lets the system pick a free loopback port. The socket is closed so the hub
        // process can bind that port.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        // Uses the java executable running the tests, or `java` on the PATH. A `.java` file given
        // directly is run from source.
        String java = ProcessHandle.current().info().command().orElse("java");
        // If the `stubs.directory` property is unset, the path starts with "null/".
        stub = new ProcessBuilder(java, System.getProperty("stubs.directory") + "/HuggingFaceHub.java",
                hub("").toString(), String.valueOf(port)).inheritIO().start();
        String url = "http://127.0.0.1:" + port;
        // Tries a TCP connect every 200 ms for up to 60 s. An interrupt ends the wait, which then
        // fails with the same IOException.
        long deadline = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < deadline) {
            try (Socket probe = new Socket(InetAddress.getLoopbackAddress(), port)) {
                return url;
            } catch (IOException notYet) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException stopped) {
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        }
        throw new IOException("The hub stand-in did not start on " + url);
    }

    @Override
    public void stop() {
        StagedHub.stop();
        // destroy asks the process to end and does not wait for it.
        stub.destroy();
    }
}
