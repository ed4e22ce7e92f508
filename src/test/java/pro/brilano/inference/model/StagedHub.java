/*
 * Runs a loopback HTTP server for the tests. start binds a free port, keeps the server in a static
 * field that stop later shuts, and routes requests through two contexts: a catch-all that relays
 * to the given address, and a /staged/ handler that serves CONTENT with a fault. start must run
 * before stop, and each start replaces the static server.
 */
package pro.brilano.inference.model;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Random;
import java.util.concurrent.Executors;

/// The hub the test server is pointed at: it hands every request on to the hub stand-in, except
/// those for the account `staged`, whose one file is served with the fault its repository names.
public final class StagedHub {

    /// The bytes of every staged file.
    public static final byte[] CONTENT = new byte[3 * 1024 * 1024];

    static {
        // A fixed seed makes CONTENT identical on every run, so tests compare downloads against it
        // directly.
        new Random(7).nextBytes(CONTENT);
    }

    /**
     * CONTENT's 3 MiB is 48 chunks of 64 KiB, so the slow fault sleeps 200 ms 48 times, about 9.6
     * seconds in all.
     */
    private static final int SLOW_CHUNK = 64 * 1024;

    private static HttpServer server;

    private StagedHub() {}

    /// @return the address to point the server at
    public static String start(final String stub) throws IOException {
        HttpClient client = HttpClient.newHttpClient();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> forward(client, stub, exchange));
        // HttpServer picks the longest matching context path, so /staged/ requests reach stage and
        // all others are forwarded.
        server.createContext("/staged/", StagedHub::stage);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static void stop() {
        server.stop(0);
    }

    private static void forward(final HttpClient client, final String stub, final HttpExchange exchange)
            throws IOException {
        try (exchange) {
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(stub + exchange.getRequestURI()));
            // Range is relayed and Content-Range returned so that resumed downloads work through
            // the relay; no other headers are copied.
            String range = exchange.getRequestHeaders().getFirst("Range");
            if (range != null) {
                request.header("Range", range);
            }
            HttpResponse<byte[]> answer = client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
            answer.headers().firstValue("Content-Range")
                    .ifPresent(value -> exchange.getResponseHeaders().set("Content-Range", value));
            byte[] body = answer.body();
            // A length of -1 tells HttpServer that no body follows, as for a 416 answer.
            exchange.sendResponseHeaders(answer.statusCode(), body.length == 0 ? -1 : body.length);
            if (body.length > 0) {
                exchange.getResponseBody().write(body);
            }
        } catch (InterruptedException stopped) {
            Thread.currentThread().interrupt();
        }
    }

    /// `/staged/{fault}/resolve/{revision}/{path}`: `ignores-range` answers 200 whatever the Range,
    /// `wrong-size` announces one byte more than it sends, `slow` trickles its bytes.
    private static void stage(final HttpExchange exchange) throws IOException {
        try (exchange; OutputStream out = exchange.getResponseBody()) {
            // A path such as /staged/slow/resolve/... splits into "", "staged", "slow", and so on,
            // so index 2 is the fault.
            String fault = exchange.getRequestURI().getPath().split("/")[2];
            if (fault.equals("wrong-size")) {
                exchange.getResponseHeaders().set("X-Linked-Size", String.valueOf(CONTENT.length + 1));
            }
            // Every fault answers 200 with the full length, so a Range from a resumed download is
            // never honoured here.
            exchange.sendResponseHeaders(200, CONTENT.length);
            if (!fault.equals("slow")) {
                out.write(CONTENT);
                return;
            }
            for (int from = 0; from < CONTENT.length; from += SLOW_CHUNK) {
                // Each write is a full chunk because CONTENT's length is an exact multiple of
                // SLOW_CHUNK.
                out.write(CONTENT, from, SLOW_CHUNK);
                out.flush();
                Thread.sleep(200);
            }
        } catch (InterruptedException stopped) {
            Thread.currentThread().interrupt();
        }
    }
}
