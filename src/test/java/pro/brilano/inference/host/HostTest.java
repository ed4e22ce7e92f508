package pro.brilano.inference.host;

import static io.restassured.RestAssured.given;
import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.test.junit.QuarkusTest;
import io.restassured.http.ContentType;
import io.restassured.path.json.JsonPath;

import org.junit.jupiter.api.Test;

import pro.brilano.inference.LaunchDirectory;

@QuarkusTest
class HostTest {

    /**
     * Asserts HTTP 200 and success true before returning the parsed reply.
     */
    private static JsonPath post(final String path) {
        return given().contentType(ContentType.JSON).body("{}").post(path)
                .then().statusCode(200).body("success", is(true)).extract().jsonPath();
    }

    @Test
    void infoReportsTheVersionTheDirectoriesAndThePythonHabitat() {
        given().contentType(ContentType.JSON).body("{}").post("/host/info").then()
                .body("data.version", equalTo("1.0.0-SNAPSHOT"))
                .body("data.runtimes", equalTo(LaunchDirectory.data("runtimes").toString()))
                .body("data.models", equalTo(LaunchDirectory.data("models").toString()))
                .body("data.logs", equalTo(LaunchDirectory.data("logs").toString()))
                .body("data.samples", equalTo(LaunchDirectory.data("samples").toString()))
                .body("data.python.root", nullValue())
                .body("data.python.version", equalTo("3.12.7"))
                .body("data.python.ready", is(false));
    }

    @Test
    void metricsReportTheRamAndTheGpus() {
        JsonPath metrics = post("/host/metrics");
        long total = metrics.getLong("data.ramTotalBytes");
        long used = metrics.getLong("data.ramUsedBytes");
        // Used memory must be above zero and below the total.
        assertTrue(total > used && used > 0, total + " " + used);
        assertEquals("Stand-in GPU", metrics.getString("data.gpus[0].name"));
        // 24576 MiB in bytes.
        assertEquals(24576L * 1024 * 1024, metrics.getLong("data.gpus[0].memoryTotalBytes"));
    }
}
