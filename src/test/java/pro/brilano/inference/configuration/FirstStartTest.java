/*
 * Builds Configuration directly, without the server, in an empty launch directory, to check how
 * missing storage keys are refused. The first refusal writes config/application.properties as a
 * template. The second, with the template already present, must leave that file byte for byte
 * unchanged.
 */
package pro.brilano.inference.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Optional;

import org.junit.jupiter.api.Test;

import pro.brilano.inference.storage.Directories;

/// Runs in an empty launch directory of its own (see the pom), where no configuration exists yet.
class FirstStartTest {

    /**
     * Relative to the working directory, where the configuration is looked up.
     */
    private static final Path FILE = Path.of("config", "application.properties");

    /**
     * Passes runtimes and models as given and leaves the other four values empty, so logs is
     * always among the missing keys.
     */
    private static IllegalStateException refusal(final Optional<String> runtimes, final Optional<String> models) {
        return assertThrows(IllegalStateException.class, () -> new Configuration(
                runtimes, models, Optional.empty(), Optional.empty(), Optional.empty(), Optional.empty()));
    }

    @Test
    void missingKeysAreNamedTogetherAndTheTemplateIsWrittenOnce() throws Exception {
        // Removes any earlier config folder, so the first refusal is the one that writes the
        // template.
        Directories.deleteRecursively(Path.of("config").toAbsolutePath());

        String first = refusal(Optional.empty(), Optional.empty()).getMessage();
        assertTrue(first.contains("inference.runtimes, inference.models, inference.logs"), first);
        assertTrue(first.contains("A template has just been written"), first);
        String template = Files.readString(FILE);
        assertTrue(template.contains("inference.models="), template);

        // A blank value counts as missing; a set one is not named.
        String second = refusal(Optional.of("runtimes"), Optional.of("  ")).getMessage();
        assertTrue(second.contains("Missing storage configuration: inference.models, inference.logs."), second);
        assertFalse(second.contains("inference.runtimes"), second);
        assertTrue(second.contains("That file already exists"), second);
        // The second refusal finds the file and does not overwrite it.
        assertEquals(template, Files.readString(FILE));
    }
}
