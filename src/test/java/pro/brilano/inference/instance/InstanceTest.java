/*
 * Drives instances through the HTTP API of the running server. Before each start, a test writes a
 * shell script under data/runtimes/shell/<version>, each test with a version of its own. Helpers
 * post requests, poll /instance/get or stdout.log until a condition holds or 20 s pass, and read
 * log windows by offset. Instances from one test stay in the server's list, so later checks look
 * at their own ids or use counts such as "at least one".
 */
package pro.brilano.inference.instance;

import static io.restassured.RestAssured.given;
import static pro.brilano.inference.LaunchDirectory.runtime;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.path.json.JsonPath;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import pro.brilano.inference.LaunchDirectory;

@QuarkusTest
public class InstanceTest {

    /**
     * Asserts only the HTTP 200 status; success and error fields are left to the caller.
     */
    public static JsonPath call(final String path, final Map<String, ?> body) {
        return given().contentType(ContentType.JSON).body(body).post(path)
                .then().statusCode(200).extract().jsonPath();
    }

    private static JsonPath start(final String version, final Map<String, ?> more) {
        // Copies into a mutable map because callers pass Map.of; the fixed fields overwrite
        // anything given, and arguments default to an empty list.
        Map<String, Object> body = new HashMap<>(more);
        body.put("runtimeId", "shell");
        body.put("version", version);
        body.put("executable", "engine.sh");
        body.putIfAbsent("arguments", List.of());
        JsonPath started = call("/instance/start", body);
        assertTrue(started.getBoolean("success"), started.prettify());
        return started;
    }

    /// Polls `/instance/get` until the condition holds.
    public static JsonPath await(final String id, final Predicate<JsonPath> until) throws Exception {
        // When the deadline passes, the last reply is returned anyway, so the caller's own
        // assertion reports the failure.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            JsonPath instance = call("/instance/get", Map.of("id", id));
            if (until.test(instance) || System.currentTimeMillis() > deadline) {
                return instance;
            }
            Thread.sleep(100);
        }
    }

    /**
     * Rereads data/logs/<id>/stdout.log every 100 ms until the text shows up or 20 s pass, then
     * returns the whole log.
     */
    private static String awaitLog(final String id, final String text) throws Exception {
        Path log = LaunchDirectory.data("logs").resolve(id).resolve("stdout.log");
        long deadline = System.currentTimeMillis() + 20_000;
        while (!Files.readString(log).contains(text) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        return Files.readString(log);
    }

    private static JsonPath logs(final String id, final Long fromOffset, final Integer maxBytes) {
        // A HashMap, because fromOffset and maxBytes may be null, which Map.of rejects.
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        body.put("fromOffset", fromOffset);
        body.put("maxBytes", maxBytes);
        return call("/instance/logs", body);
    }

    @Test
    void anInstanceIsStartedObservedStoppedAndForgotten() throws Exception {
        // The script backgrounds a sleep and waits, so the instance's process has a child for the
        // tree check below.
        runtime("serve", "echo \"listening on $1\"\nsleep 300 &\nwait");
        String id = start("serve", Map.of("name", "server", "port", 8123,
                "arguments", List.of("${logs}/server", "${port}"),
                "environment", Map.of("MODELS", "${models}"))).getString("data.id");
        // The launch directory leaves an inst-41 log folder, so new ids must be numbered above 41.
        assertTrue(Integer.parseInt(id.substring("inst-".length())) > 41, id);
        // ramMib stays null until the first memory sample, so this waits for it.
        JsonPath running = await(id, instance -> instance.get("data.ramMib") != null);
        assertEquals("RUNNING", running.getString("data.state"));
        assertTrue(running.getInt("data.ramMib") >= 0);
        // "${logs}" is expanded in the reported arguments while "${port}" comes back as written.
        assertEquals(List.of(LaunchDirectory.data("logs") + "/server", "${port}"), running.getList("data.arguments"));

        Path directory = LaunchDirectory.data("logs").resolve(id);
        JsonNode command = new ObjectMapper().readTree(directory.resolve("command.json").toFile());
        assertEquals(LaunchDirectory.data("models").toString(), command.at("/environment/MODELS").asText());
        assertEquals(8123, command.get("port").asInt());
        assertTrue(Files.exists(directory.resolve("process.json")));
        assertTrue(call("/instance/list", Map.of()).getList("data.instances.id").contains(id));

        ProcessHandle process = ProcessHandle.of(running.getLong("data.pid")).orElseThrow();
        // Waits until the backgrounded sleep exists, then takes the process and all its
        // descendants before stopping.
        while (process.descendants().findAny().isEmpty()) {
            Thread.sleep(50);
        }
        List<ProcessHandle> tree = new ArrayList<>(process.descendants().toList());
        tree.add(process);

        // A second instance that must still be running after the forget below.
        String other = start("serve", Map.of()).getString("data.id");
        JsonPath stopped = call("/instance/stop", Map.of("id", id));
        assertEquals("EXITED", stopped.getString("data.state"));
        for (ProcessHandle member : tree) {
            // Stopping must end every process of the tree, each within 5 s.
            member.onExit().get(5, TimeUnit.SECONDS);
        }
        assertFalse(Files.exists(directory.resolve("process.json")));

        // Forget with an empty body removed at least the stopped instance, but not the running one
        // checked next.
        assertTrue(call("/instance/forget", Map.of()).getInt("data.forgotten") >= 1);
        assertEquals("Unknown instance: " + id, call("/instance/get", Map.of("id", id)).getString("error"));
        assertEquals("RUNNING", call("/instance/get", Map.of("id", other)).getString("data.state"));
        call("/instance/stop", Map.of("id", other));
    }

    @Test
    void unknownInstancesExecutablesRuntimesAndDirectoriesAreRefused() throws Exception {
        runtime("refusals", "exit 0");
        assertFalse(call("/instance/stop", Map.of("id", "inst-0")).getBoolean("success"));
        Map<String, Object> outside = Map.of("runtimeId", "shell", "version", "refusals",
                "executable", "../refusals/engine.sh", "arguments", List.of());
        // An executable path that climbs out of the version folder with ".." is refused.
        assertFalse(call("/instance/start", outside).getBoolean("success"));
        Map<String, Object> unknown = Map.of("runtimeId", "shell", "version", "none",
                "executable", "engine.sh", "arguments", List.of());
        assertEquals("Unknown runtime: shell none", call("/instance/start", unknown).getString("error"));
        Map<String, Object> python = Map.of("runtimeId", "shell", "version", "refusals",
                "executable", "engine.sh", "arguments", List.of("${python}/bin"));
        // "${python}" fails with an error naming the inference.python key.
        assertTrue(call("/instance/start", python).getString("error").contains("inference.python"));
    }

    @Test
    void logsAreReadByWindowsOfCompleteLines() throws Exception {
        // Fifty complete lines, then "partial" without a newline, then a 2 s sleep that keeps the
        // instance running while the log is read.
        runtime("talk", "i=1\nwhile [ $i -le 50 ]; do echo \"line $i\"; i=$((i+1)); done\n"
                + "printf 'partial'\nsleep 2");
        String id = start("talk", Map.of()).getString("data.id");
        List<String> expected = new ArrayList<>();
        for (int line = 1; line <= 50; line++) {
            expected.add("line " + line);
        }

        // While it runs, the unfinished last line waits; resuming from each next offset loses nothing.
        List<String> read = new ArrayList<>();
        long next = 0;
        // Windows of 64 bytes give whole lines only; each next request starts at the returned
        // nextOffset until all 50 lines are read.
        JsonPath window = logs(id, next, 64);
        while (read.size() < 50) {
            read.addAll(window.getList("data.lines"));
            next = window.getLong("data.nextOffset");
            window = logs(id, next, 64);
        }
        assertTrue(window.getBoolean("data.running"));
        assertEquals(expected, read);
        assertEquals(List.of(), window.getList("data.lines"));
        // A window too small for that line hands back a piece of it rather than nothing forever.
        assertEquals(next + 4, logs(id, next, 4).getLong("data.nextOffset"));

        await(id, instance -> "EXITED".equals(instance.getString("data.state")));
        JsonPath last = logs(id, next, 64);
        assertEquals(List.of("partial"), last.getList("data.lines"));
        // Once the process has exited, the unfinished line is delivered and nextOffset reaches the
        // file size.
        assertEquals(last.getLong("data.sizeBytes"), last.getLong("data.nextOffset"));

        // The tail opens in the middle of a line, which is dropped.
        String content = Files.readString(LaunchDirectory.data("logs").resolve(id).resolve("stdout.log"));
        // A null fromOffset reads the last 30 bytes; the text before the first newline in them is
        // a cut line and is dropped.
        String tail = content.substring(content.length() - 30);
        assertEquals(List.of(tail.substring(tail.indexOf('\n') + 1).split("\n")), logs(id, null, 30).getList("data.lines"));

        // An offset far beyond the log's end is answered from offset 0.
        assertEquals(0, logs(id, 1_000_000L, null).getLong("data.fromOffset"));
    }

    @Test
    void aWindowIsClampedToOneMebibyte() throws Exception {
        // "0123456789\n" is 11 bytes, repeated until 1,500,000 bytes are written.
        runtime("loud", "yes 0123456789 | head -c 1500000");
        String id = start("loud", Map.of()).getString("data.id");
        await(id, instance -> "EXITED".equals(instance.getString("data.state")));
        // A log larger than the window ends it on its last complete line, even once the process is gone.
        JsonPath clamped = logs(id, 0L, 100 * 1024 * 1024);
        assertEquals(1024 * 1024 / 11 * 11, clamped.getLong("data.nextOffset"));
        assertEquals("0123456789", clamped.getString("data.lines[-1]"));
    }

    @Test
    void aCrashAfterTheMinimumLifeIsRelaunched() throws Exception {
        // Exits with code 3 after 6 s, past the 5 s minimum life, so a restart follows.
        runtime("crash", "echo life\nsleep 6\nexit 3");
        String id = start("crash", Map.of()).getString("data.id");
        JsonPath relaunched = await(id, instance -> instance.getInt("data.restarts") == 1);
        assertEquals(1, relaunched.getInt("data.restarts"));
        String log = awaitLog(id, "restart 1");
        assertTrue(log.contains("the process exited on its own with code 3 (0x3) after 6 s."), log);
        assertTrue(log.contains("[server] restarting in 3 s (restart 1)."), log);
        call("/instance/stop", Map.of("id", id));
    }

    @Test
    void exitsThatAreNotRestartedSayWhyInTheLog() throws Exception {
        runtime("fails", "echo oops\nexit 3");
        runtime("mute", "exit 4");
        runtime("done", "echo fine\nexit 0");
        // Four exits without a relaunch: restart turned off, a crash within 5 s, an exit with no
        // output, and a clean exit with code 0.
        String off = start("fails", Map.of("restartOnCrash", false)).getString("data.id");
        String refused = start("fails", Map.of()).getString("data.id");
        String mute = start("mute", Map.of()).getString("data.id");
        String done = start("done", Map.of()).getString("data.id");

        assertTrue(awaitLog(off, "left stopped").contains("[server] restart on crash is off for this launch: left stopped."));
        assertTrue(awaitLog(refused, "not restarted").contains("[server] not restarted: it died within 5 s of its launch"));
        String diagnosed = awaitLog(mute, "not restarted");
        // For a process that wrote nothing, the log opens with the exit code and a check of the
        // libraries engine.sh imports.
        assertTrue(diagnosed.startsWith("[serveur] le processus s'est arrêté sans rien écrire, code 4.\n"
                + "[serveur] les 0 bibliothèques importées par engine.sh ont pourtant toutes été trouvées"), diagnosed);

        JsonPath finished = await(done, instance -> "EXITED".equals(instance.getString("data.state")));
        assertEquals(0, finished.getInt("data.exitCode"));
        // After the half-second pause, the log must hold only the script's own output.
        Thread.sleep(500);
        assertEquals("fine\n", Files.readString(LaunchDirectory.data("logs").resolve(done).resolve("stdout.log")));
        assertNotNull(finished.getString("data.stoppedAt"));
    }
}
