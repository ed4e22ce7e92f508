/*
 * Checks that a sweep of the logs folder stops only processes that one of its process.json records
 * still matches. Three instance folders are set up: a live process tree remembered through
 * Orphans, a record for a live process with a start time an hour off, and a record for a process
 * that has already exited. After the sweep, only the first tree is dead, and every process.json is
 * gone.
 */
package pro.brilano.inference.instance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import pro.brilano.inference.configuration.Configuration;

class OrphansTest {

    @TempDir
    Path root;

    @Test
    void sweepStopsOnlyTheProcessesThisServerLaunched() throws Exception {
        // Registers the modules that let Instant be written to and read from process.json.
        ObjectMapper mapper = new ObjectMapper().findAndRegisterModules();
        Path logs = root.resolve("logs");
        Orphans orphans = new Orphans(new Configuration(root.resolve("runtimes"), root.resolve("models"), logs), mapper);
        for (String id : List.of("inst-1", "inst-2", "inst-3")) {
            Files.createDirectories(logs.resolve(id));
        }

        Process left = new ProcessBuilder("sh", "-c", "sleep 300 & wait").start();
        // Waits for the backgrounded sleep, so the sweep must kill a child as well as the shell.
        while (left.descendants().findAny().isEmpty()) {
            Thread.sleep(50);
        }
        List<ProcessHandle> children = left.descendants().toList();
        // Writes inst-1's record for the live shell.
        orphans.remember("inst-1", left, "sh -c sleep");

        Process stranger = new ProcessBuilder("sleep", "300").start();
        // The pid is real, but the recorded start is an hour earlier, so the record does not match
        // this process.
        Instant earlier = stranger.info().startInstant().orElseThrow().minusSeconds(3600);
        mapper.writeValue(logs.resolve("inst-2").resolve("process.json").toFile(),
                new Orphans.Record(stranger.pid(), earlier, "sleep 300"));

        // Already exited before its record is written, so there is nothing to stop.
        Process gone = new ProcessBuilder("true").start();
        gone.waitFor();
        mapper.writeValue(logs.resolve("inst-3").resolve("process.json").toFile(),
                new Orphans.Record(gone.pid(), Instant.now(), "true"));

        try {
            // Only the remembered shell counts as stopped.
            assertEquals(1, orphans.sweep());
            assertTrue(left.waitFor(5, TimeUnit.SECONDS));
            for (ProcessHandle child : children) {
                child.onExit().get(5, TimeUnit.SECONDS);
            }
            assertTrue(stranger.isAlive());
            for (String id : List.of("inst-1", "inst-2", "inst-3")) {
                assertFalse(Files.exists(logs.resolve(id).resolve("process.json")), id);
            }
        } finally {
            // The stranger is left alive by the sweep, so the test ends it itself.
            stranger.destroy();
        }
    }
}
