/*
 * Runs in the server started from the launch directory, shared by all tests as a global resource.
 * It checks that startup created the four configured folders and that a value full of backslashes
 * is read unchanged.
 */
package pro.brilano.inference.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.test.common.TestResourceScope;
import io.quarkus.test.common.WithTestResource;
import io.quarkus.test.junit.QuarkusTest;

import java.nio.file.Files;

import org.eclipse.microprofile.config.ConfigProvider;
import org.junit.jupiter.api.Test;

import pro.brilano.inference.LaunchDirectory;

@QuarkusTest
@WithTestResource(value = LaunchDirectory.class, scope = TestResourceScope.GLOBAL)
class StartupTest {

    @Test
    void startupCreatesTheConfiguredDirectories() {
        for (String name : new String[] {"runtimes", "models", "logs", "samples"}) {
            assertTrue(Files.isDirectory(LaunchDirectory.data(name)), name);
        }
    }

    @Test
    void theLaunchDirectoryFileIsReadLiterally() {
        // "C:\AI\models" must come back with each single backslash kept, not read as an escape.
        assertEquals(LaunchDirectory.WINDOWS_PATH,
                ConfigProvider.getConfig().getValue("test.windows-path", String.class));
    }
}
