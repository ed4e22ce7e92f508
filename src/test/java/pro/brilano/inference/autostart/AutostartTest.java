/*
 * Drives the autostart list through the HTTP API of the running server, whose launch directory
 * starts with two entries: "broken", which names a missing runtime, and "greeter", which runs the
 * shell runtime's "auto" script. The first test checks what startup launched from those entries.
 * The second adds, replaces and removes entries and checks both the order in the replies and the
 * count left in autostart.json.
 */
package pro.brilano.inference.autostart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static pro.brilano.inference.instance.InstanceTest.call;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.path.json.JsonPath;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import pro.brilano.inference.LaunchDirectory;

@QuarkusTest
class AutostartTest {

    /**
     * Builds an autostart entry on the shell runtime's "auto" version, which the launch directory
     * writes, with a single argument; entries differ only by name and argument.
     */
    private static Map<String, Object> entry(final String name, final String argument) {
        return Map.of("name", name, "runtimeId", "shell", "version", "auto",
                "executable", "engine.sh", "arguments", List.of(argument));
    }

    @Test
    void startupStartsEveryEntryThatCanStartAndSkipsTheOthers() throws Exception {
        JsonPath instances = call("/instance/list", Map.of());
        List<String> names = instances.getList("data.instances.name");
        // Keeps just the two autostart names, so other instances in the list don't matter:
        // "broken" must be absent and "greeter" present.
        assertEquals(List.of("greeter"), names.stream().filter(List.of("broken", "greeter")::contains).toList());
        String greeter = "data.instances.find { it.name == 'greeter' }";
        // The entry's "${models}" argument arrives expanded to the absolute data/models folder.
        assertEquals(List.of(LaunchDirectory.data("models").toString()), instances.getList(greeter + ".arguments"));
        assertEquals("RUNNING", instances.getString(greeter + ".state"));
    }

    @Test
    void entriesAreAddedReplacedAndRemovedInFileOrder() throws Exception {
        call("/autostart/add", entry("first", "1"));
        assertEquals(List.of("broken", "greeter", "first", "second"),
                call("/autostart/add", entry("second", "2")).getList("data.entries.name"));
        // Adding a name that already exists drops the old entry and appends the new one, so
        // "first" moves behind "second" and carries the argument "one".
        JsonPath replaced = call("/autostart/add", entry("first", "one"));
        assertEquals(List.of("broken", "greeter", "second", "first"), replaced.getList("data.entries.name"));
        assertEquals(List.of("one"), replaced.getList("data.entries[3].arguments"));
        assertEquals(replaced.getList("data.entries.name"), call("/autostart/list", Map.of()).getList("data.entries.name"));
        assertEquals(List.of("broken", "greeter", "first"),
                call("/autostart/remove", Map.of("name", "second")).getList("data.entries.name"));
        call("/autostart/remove", Map.of("name", "first"));
        // With both added entries removed, the file on disk is back to the launch directory's two
        // entries.
        assertEquals(2, new ObjectMapper()
                .readTree(Files.readString(LaunchDirectory.data("runtimes").resolve("autostart.json"))).size());
    }
}
