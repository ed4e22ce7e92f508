/*
 * Drives the model endpoints of the running test server over HTTP and checks the files they leave
 * under the data folder's models tree, laid out as account/repository/path. Uploads go through
 * push and JSON calls through InstanceTest.call. Downloads run in the background, so download
 * starts them, and await or finished poll /model/downloadStatus until their state leaves PENDING
 * and RUNNING.
 */
package pro.brilano.inference.model;

import static io.restassured.RestAssured.given;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static pro.brilano.inference.instance.InstanceTest.call;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.path.json.JsonPath;

import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.jupiter.api.Test;

import pro.brilano.inference.LaunchDirectory;

@QuarkusTest
class ModelTest {

    private static Path stored(final String path) {
        return LaunchDirectory.data("models").resolve(path);
    }

    /**
     * Sends content as a multipart upload from a fresh temporary file. Status 200 is asserted even
     * for a refused upload, whose outcome shows only in the success flag.
     */
    private static JsonPath push(final String account, final String repository, final String path, final String content)
            throws Exception {
        Path upload = Files.writeString(Files.createTempFile("model", ".bin"), content);
        return given().multiPart("account", account).multiPart("repository", repository).multiPart("path", path)
                .multiPart("file", upload.toFile()).post("/model/push").then().statusCode(200).extract().jsonPath();
    }

    private static JsonPath download(final String account, final String repository, final String... paths) {
        JsonPath answer = call("/model/download", Map.of("account", account, "repository", repository, "paths", List.of(paths)));
        assertTrue(answer.getBoolean("success"), answer.prettify());
        return answer;
    }

    /**
     * A HashMap is used because Map.of throws on a null value, and status(null) asks for every
     * transfer.
     */
    private static Map<String, Object> status(final String id) {
        Map<String, Object> body = new HashMap<>();
        body.put("id", id);
        return body;
    }

    /// Polls `/model/downloadStatus` for one transfer until the condition holds.
    private static JsonPath await(final String id, final Predicate<JsonPath> until) throws Exception {
        // Once 20 seconds pass, the last answer is returned whether or not the condition held,
        // leaving the caller's assertion to report it.
        long deadline = System.currentTimeMillis() + 20_000;
        JsonPath transfer = call("/model/downloadStatus", status(id));
        while (!until.test(transfer) && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            transfer = call("/model/downloadStatus", status(id));
        }
        return transfer;
    }

    private static JsonPath finished(final String id) throws Exception {
        return await(id, transfer -> !List.of("PENDING", "RUNNING").contains(transfer.getString("data.downloads[0].state")));
    }

    @Test
    void pushedFilesAreListedAndDeletedWithTheirEmptiedFolders() throws Exception {
        assertEquals("sub/dir/weights.gguf", push("uploader", "local", "sub/dir/weights.gguf", "abc").getString("data.path"));
        push("uploader", "local", "notes.txt", "hello");
        JsonPath listed = call("/model/list", Map.of());
        String repository = "data.repositories.find { it.account == 'uploader' && it.repository == 'local' }";
        // The 3 bytes of abc plus the 5 of hello give 8.
        assertEquals(8, listed.getLong(repository + ".sizeBytes"));
        assertEquals(List.of("notes.txt", "sub/dir/weights.gguf"), listed.getList(repository + ".files.path"));

        Map<String, String> file = Map.of("account", "uploader", "repository", "local", "path", "sub/dir/weights.gguf");
        // Removing the only file under sub/dir also removes the emptied dir and sub folders; a
        // second delete of the same file answers false.
        assertTrue(call("/model/delete", file).getBoolean("data.deleted"));
        assertFalse(Files.exists(stored("uploader/local/sub")));
        assertFalse(call("/model/delete", file).getBoolean("data.deleted"));

        Map<String, String> whole = Map.of("account", "uploader", "repository", "local");
        // Without a path, the whole repository goes, and with it the account folder it left empty,
        // while the models root itself stays.
        assertTrue(call("/model/delete", whole).getBoolean("data.deleted"));
        assertFalse(Files.exists(stored("uploader")));
        assertTrue(Files.isDirectory(LaunchDirectory.data("models")));
        assertFalse(call("/model/delete", whole).getBoolean("data.deleted"));

        // A path climbing out of the repository is refused with success false rather than an HTTP
        // error.
        assertFalse(push("uploader", "local", "../escape.bin", "x").getBoolean("success"));
    }

    @Test
    void browseListsTheRemoteFilesAndMarksTheStoredOnes() throws Exception {
        push("acme", "tiny", "config.json", "{}");
        JsonPath listing = call("/model/browse", Map.of("reference", "acme/tiny"));
        assertEquals("main", listing.getString("data.revision"));
        assertEquals(List.of("config.json", "sub/weights.bin"), listing.getList("data.files.path"));
        // config.json counts as downloaded because the push above stored it locally;
        // sub/weights.bin exists only on the hub.
        assertEquals(List.of(true, false), listing.getList("data.files.downloaded"));
        // config.json has no hash, while weights.bin, at 1,100,000 bytes, is over the 1,048,576
        // bytes from which HuggingFaceHub lists an lfs hash, so it carries the SHA-256 of the
        // hub's copy.
        assertEquals(Arrays.asList(null, sha256(Files.readAllBytes(LaunchDirectory.hub("acme/tiny/sub/weights.bin")))),
                listing.getList("data.files.sha256"));
        assertEquals(1_100_000, listing.getLong("data.files[1].sizeBytes"));

        // An unknown repository reports the hub's 404 in the error text, and a reference without a
        // repository part is refused.
        assertTrue(call("/model/browse", Map.of("reference", "acme/none")).getString("error").contains("HTTP 404"));
        assertFalse(call("/model/browse", Map.of("reference", "acme")).getBoolean("success"));
    }

    @Test
    void filesAreDownloadedAndAPartOnDiskIsResumed() throws Exception {
        byte[] hubFile = Files.readAllBytes(LaunchDirectory.hub("acme/files/a.bin"));
        // A 1000-byte part file of 0x55 bytes sits where a.bin is stored. Resuming keeps it and
        // fetches the rest, so the result is those 1000 bytes followed by the hub's file from
        // offset 1000.
        byte[] kept = new byte[1000];
        Arrays.fill(kept, (byte) 0x55);
        Files.createDirectories(stored("acme/files"));
        Files.write(stored("acme/files/a.bin.part"), kept);

        JsonPath started = download("acme", "files", "a.bin", "b.txt");
        assertTrue(List.of("PENDING", "RUNNING").containsAll(started.getList("data.downloads.state")));
        List<String> ids = started.getList("data.downloads.id");
        for (String id : ids) {
            assertEquals("COMPLETED", finished(id).getString("data.downloads[0].state"));
        }
        assertTrue(call("/model/downloadStatus", status(null)).getList("data.downloads.id").containsAll(ids));

        byte[] resumed = Arrays.copyOf(kept, hubFile.length);
        System.arraycopy(hubFile, kept.length, resumed, kept.length, hubFile.length - kept.length);
        assertArrayEquals(resumed, Files.readAllBytes(stored("acme/files/a.bin")));
        assertArrayEquals(Files.readAllBytes(LaunchDirectory.hub("acme/files/b.txt")), Files.readAllBytes(stored("acme/files/b.txt")));
        assertFalse(Files.exists(stored("acme/files/a.bin.part")));
    }

    @Test
    void faultsOfTheHubAndCancellationsEndTheirTransfers() throws Exception {
        Files.createDirectories(stored("staged/ignores-range"));
        // This part file is 1000 zero bytes, but the ignores-range fault answers 200 with the
        // whole file. The download must start over, so the result equals CONTENT exactly, with no
        // kept prefix.
        Files.write(stored("staged/ignores-range/file.bin.part"), new byte[1000]);
        String restarted = download("staged", "ignores-range", "file.bin").getString("data.downloads[0].id");
        // wrong-size announces one byte more than it sends, which the download reports as FAILED
        // with a Size mismatch error.
        String mismatched = download("staged", "wrong-size", "file.bin").getString("data.downloads[0].id");
        String slow = download("staged", "slow", "file.bin").getString("data.downloads[0].id");

        assertEquals("COMPLETED", finished(restarted).getString("data.downloads[0].state"));
        assertArrayEquals(StagedHub.CONTENT, Files.readAllBytes(stored("staged/ignores-range/file.bin")));
        JsonPath failed = finished(mismatched);
        assertEquals("FAILED", failed.getString("data.downloads[0].state"));
        assertTrue(failed.getString("data.downloads[0].error").startsWith("Size mismatch"));

        // Waits until the slow transfer has received bytes, so it is RUNNING when finished
        // transfers are forgotten.
        await(slow, transfer -> transfer.getLong("data.downloads[0].receivedBytes") > 0);
        // Forgetting drops at least the finished restarted and mismatched transfers, and finished
        // downloads of other tests may add to the count; the running one is kept.
        assertTrue(call("/model/forgetDownloads", Map.of()).getInt("data.forgotten") >= 2);
        assertEquals("Unknown download: " + restarted, call("/model/downloadStatus", status(restarted)).getString("error"));
        assertEquals("RUNNING", call("/model/downloadStatus", status(slow)).getString("data.downloads[0].state"));
        // Asking again for a file that is still downloading returns the running transfer's id
        // instead of starting another.
        assertEquals(slow, download("staged", "slow", "file.bin").getString("data.downloads[0].id"));

        call("/model/cancelDownload", Map.of("id", slow));
        JsonPath cancelled = finished(slow);
        assertEquals("CANCELLED", cancelled.getString("data.downloads[0].state"));
        // A cancelled transfer leaves its part file on disk, sized to exactly the bytes it
        // received.
        assertEquals(cancelled.getLong("data.downloads[0].receivedBytes"), Files.size(stored("staged/slow/file.bin.part")));
        assertFalse(call("/model/cancelDownload", Map.of("id", "dl-0")).getBoolean("success"));
    }

    private static String sha256(final byte[] content) throws Exception {
        return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(content));
    }
}
