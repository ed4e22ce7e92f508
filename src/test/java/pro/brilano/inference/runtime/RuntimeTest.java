/*
 * Exercises the runtime endpoints over HTTP. zip builds archives with commons-compress, push
 * uploads one as a runtime id and version, and post sends JSON calls; each asserts status 200
 * while the success flag carries the outcome. The tests then check the installed tree under the
 * data folder's runtimes, laid out as id/version.
 */
package pro.brilano.inference.runtime;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.junit.jupiter.api.Test;

import pro.brilano.inference.LaunchDirectory;

@QuarkusTest
public class RuntimeTest {

    /// A zip of the given entries (a name ending in `/` is a folder); `*.sh` entries are stored
    /// executable.
    public static Path zip(final Map<String, String> entries) throws Exception {
        Path archive = Files.createTempFile("runtime", ".zip");
        try (ZipArchiveOutputStream zip = new ZipArchiveOutputStream(archive)) {
            for (Map.Entry<String, String> entry : entries.entrySet()) {
                ZipArchiveEntry stored = new ZipArchiveEntry(entry.getKey());
                // These are Unix modes with file-type bits: 040755 for folders, 0100755 for *.sh
                // files and 0100644 for the rest; the test below checks that the executable bit
                // reaches the installed files.
                stored.setUnixMode(entry.getKey().endsWith("/") ? 040755 : entry.getKey().endsWith(".sh") ? 0100755 : 0100644);
                zip.putArchiveEntry(stored);
                // A folder entry is given the empty string, so it is written with no bytes.
                zip.write(entry.getValue().getBytes(StandardCharsets.UTF_8));
                zip.closeArchiveEntry();
            }
        }
        return archive;
    }

    public static ValidatableResponse push(final String id, final String version, final Path archive) {
        return given().multiPart("id", id).multiPart("version", version)
                .multiPart("archive", archive.toFile(), "application/zip")
                .post("/runtime/push").then().statusCode(200);
    }

    private static ValidatableResponse post(final String path, final String json) {
        return given().contentType(ContentType.JSON).body(json).post(path).then().statusCode(200);
    }

    @Test
    void aRuntimeIsInstalledListedReplacedAndRemoved() throws Exception {
        Path version = LaunchDirectory.data("runtimes").resolve("engine").resolve("b100");
        push("engine", "b100", zip(Map.of("bin/", "", "bin/weights.txt", "0123456789", "bin/serve.sh", "#!/bin/sh\n")))
                .body("success", is(true)).body("data.id", equalTo("engine"))
                .body("data.fileCount", is(2)).body("data.sizeBytes", is(20));
        assertTrue(Files.isExecutable(version.resolve("bin/serve.sh")));
        assertFalse(Files.isExecutable(version.resolve("bin/weights.txt")));

        post("/runtime/list", "{}").body("data.runtimes.find { it.id == 'engine' }.versions.version", hasItem("b100"));

        // Pushing the same version again replaces its content, so the earlier bin folder is gone.
        push("engine", "b100", zip(Map.of("serve.sh", "#!/bin/sh\nexit 0\n"))).body("data.fileCount", is(1));
        assertFalse(Files.exists(version.resolve("bin")));
        // A refused push leaves the installed version as it was.
        push("engine", "b100", zip(Map.of("empty/", ""))).body("success", is(false));
        assertTrue(Files.exists(version.resolve("serve.sh")));

        post("/runtime/delete", "{\"id\":\"engine\",\"version\":\"b100\"}").body("data.deleted", is(true));
        post("/runtime/delete", "{\"id\":\"engine\",\"version\":\"b100\"}").body("data.deleted", is(false));
        // Deleting the only version also removes the emptied engine folder, and a second delete
        // answers false.
        assertFalse(Files.exists(version.getParent()));
    }

    @Test
    void archivesWithoutFilesOrEscapingEntriesAndBadIdsAreRefused() throws Exception {
        // An archive holding only a folder is refused with this exact message and leaves no
        // version folder behind.
        push("hollow", "1", zip(Map.of("empty/", ""))).body("success", is(false))
                .body("error", equalTo("Archive contained no files"));
        assertFalse(Files.exists(LaunchDirectory.data("runtimes").resolve("hollow").resolve("1")));

        // An entry climbing out with ../ is refused, and neither the escaped file nor the version
        // folder is left.
        push("escape", "1", zip(Map.of("../x", "outside"))).body("success", is(false))
                .body("error", containsString("escapes"));
        assertFalse(Files.exists(LaunchDirectory.data("runtimes").resolve("escape").resolve("x")));
        assertFalse(Files.exists(LaunchDirectory.data("runtimes").resolve("escape").resolve("1")));

        // The id itself is checked too: ".." is refused as an invalid name.
        push("..", "1", zip(Map.of("a.txt", "a"))).body("success", is(false))
                .body("error", equalTo("Invalid name: '..'"));
    }
}
