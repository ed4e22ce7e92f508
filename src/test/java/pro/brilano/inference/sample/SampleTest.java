/*
 * Exercises the sample endpoints over HTTP with WAV recordings made by wav. push uploads a label,
 * a fixed transcript and the audio, and JSON calls read, list, fetch, update and delete samples
 * under the data folder's samples tree. A last test builds SampleService directly with a
 * Configuration that lacks the samples folder, and checks that GlobalExceptionMapper turns its
 * IllegalStateException into a failed ApiResponse.
 */
package pro.brilano.inference.sample;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.response.ValidatableResponse;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import pro.brilano.inference.LaunchDirectory;
import pro.brilano.inference.api.ApiResponse;
import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.web.GlobalExceptionMapper;

@QuarkusTest
class SampleTest {

    /// A mono 16-bit PCM recording of `millis` milliseconds of silence.
    static Path wav(final int sampleRate, final int millis) throws Exception {
        // The sample count comes first, then two bytes for each: for 16000 Hz and 500 ms, 16000 *
        // 500 / 1000 = 8000 samples, or 16000 bytes.
        int dataBytes = sampleRate * millis / 1000 * 2;
        ByteBuffer wav = ByteBuffer.allocate(44 + dataBytes).order(ByteOrder.LITTLE_ENDIAN);
        // This is the standard 44-byte header. The RIFF size is the file length minus 8 (36 +
        // dataBytes). A 16-byte fmt chunk follows, for PCM (format 1), one channel, the rate, a
        // byte rate of rate * 2, a block of 2 bytes and 16 bits per sample. Then comes the data
        // chunk's length; the data itself stays zero, which is silence.
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + dataBytes)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(sampleRate).putInt(sampleRate * 2)
                .putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(dataBytes);
        Path file = Files.createTempFile("sample", ".wav");
        Files.write(file, wav.array());
        return file;
    }

    private static ValidatableResponse post(final String path, final String json) {
        return given().contentType(ContentType.JSON).body(json).post(path).then().statusCode(200);
    }

    private static ValidatableResponse push(final String label, final Path audio) {
        return given().multiPart("label", label).multiPart("transcript", "Bonjour a tous")
                .multiPart("audio", audio.toFile(), "audio/wav")
                .post("/sample/push").then().statusCode(200);
    }

    @Test
    void samplesArePushedReadUpdatedAndDeleted() throws Exception {
        Path recording = wav(16000, 500);
        // The id comes from the label in lower case with spaces as dashes, and the same label
        // pushed again gets the suffix -2.
        push("Voix de Test", recording).body("success", is(true)).body("data.id", equalTo("voix-de-test"));
        push("Voix de Test", recording).body("data.id", equalTo("voix-de-test-2"));

        // 16000 bytes at 32000 bytes a second give the 500 ms read back from the header.
        post("/sample/get", "{\"id\":\"voix-de-test\"}")
                .body("data.durationMillis", is(500)).body("data.sampleRate", is(16000))
                .body("data.transcript", equalTo("Bonjour a tous"));
        post("/sample/list", "{}").body("data.samples.id", hasItems("voix-de-test", "voix-de-test-2"));

        // The audio endpoint returns the uploaded file byte for byte.
        byte[] audio = given().contentType(ContentType.JSON).body("{\"id\":\"voix-de-test\"}")
                .post("/sample/audio").then().statusCode(200).extract().asByteArray();
        assertArrayEquals(Files.readAllBytes(recording), audio);

        // An update that names only language keeps the label and the transcript.
        post("/sample/update", "{\"id\":\"voix-de-test\",\"language\":\"fr\"}")
                .body("data.language", equalTo("fr")).body("data.label", equalTo("Voix de Test"))
                .body("data.transcript", equalTo("Bonjour a tous"));

        post("/sample/delete", "{\"id\":\"voix-de-test-2\"}").body("data.deleted", is(true));
        post("/sample/delete", "{\"id\":\"voix-de-test-2\"}").body("data.deleted", is(false));
        // Nothing named by the deleted id remains under the samples folder.
        assertFalse(Files.exists(LaunchDirectory.data("samples").resolve("voix-de-test-2")));
    }

    @Test
    void aRecordingThatIsNotWaveIsRefused() throws Exception {
        Path text = Files.writeString(Files.createTempFile("sample", ".txt"), "not a recording at all");
        // The label Texte would give the id texte, and the refused push leaves no such sample.
        push("Texte", text).body("success", is(false)).body("error", containsString("not a WAV"));
        post("/sample/get", "{\"id\":\"texte\"}").body("success", is(false))
                .body("error", equalTo("Unknown sample: texte"));
    }

    @Test
    void withoutSamplesDirectoryEveryCallIsRefusedWithItsMessage() {
        // The three-argument Configuration leaves the samples folder unset, so list and get both
        // throw.
        SampleService service = new SampleService(
                new Configuration(Path.of("runtimes"), Path.of("models"), Path.of("logs")), new ObjectMapper());
        IllegalStateException refused = assertThrows(IllegalStateException.class, service::list);
        assertThrows(IllegalStateException.class, () -> service.get("any"));

        ApiResponse answer = (ApiResponse) new GlobalExceptionMapper().toResponse(refused).getEntity();
        assertFalse(answer.success());
        assertEquals(refused.getMessage(), answer.error());
        assertTrue(answer.error().startsWith("inference.samples is not configured"));
    }
}
