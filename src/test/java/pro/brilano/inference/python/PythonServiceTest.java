/*
 * Checks PythonService against a temporary folder. With a habitat whose interpreter folder holds a
 * .ready marker naming the configured version, provision leaves the service ready. With a
 * Configuration built without a habitat, provision throws IllegalStateException naming the unset
 * inference.python setting.
 */
package pro.brilano.inference.python;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pro.brilano.inference.configuration.Configuration;

class PythonServiceTest {

    @TempDir
    Path root;

    @Test
    void anInterpreterMarkedForTheConfiguredVersionIsReadyWithoutDownload() throws Exception {
        Path habitat = root.resolve("python");
        Files.createDirectories(habitat.resolve("interpreter"));
        // The marker's text, trailing newline included, names the same version that is passed to
        // the service.
        Files.writeString(habitat.resolve("interpreter").resolve(".ready"), "3.12.7\n");
        PythonService service = new PythonService(new Configuration(
                root.resolve("runtimes"), root.resolve("models"), root.resolve("logs"), habitat, null), "3.12.7");

        // The marker alone does not make the service ready; only provision does.
        assertFalse(service.isReady());
        service.provision();
        assertTrue(service.isReady());
    }

    @Test
    void withoutHabitatProvisionRefuses() {
        PythonService service = new PythonService(new Configuration(
                root.resolve("runtimes"), root.resolve("models"), root.resolve("logs")), "3.12.7");
        IllegalStateException refused = assertThrows(IllegalStateException.class, service::provision);
        assertTrue(refused.getMessage().startsWith("inference.python is not configured"));
    }
}
