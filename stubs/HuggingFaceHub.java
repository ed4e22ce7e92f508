// Stand-in for the Hugging Face hub, for running the server (and its tests) on a machine that
// cannot reach it. It serves the folder given on the command line, laid out as
// <folder>/<account>/<repository>/<files...>, on the loopback interface:
//
//   GET /api/models/{account}/{repository}/tree/{revision}?recursive=true
//       the repository's folders and files as the hub's tree API lists them: type, path, size,
//       and for files of 1 MiB or more an "lfs" object holding their SHA-256 and size;
//       404 for an unknown repository
//   GET /{account}/{repository}/resolve/{revision}/{path}
//       the file's bytes; "Range: bytes=N-" answers 206 with Content-Range, or 416 past the end
//
// The folder has one revision: whatever revision is asked for, its content is served.
//
// Run: java stubs/HuggingFaceHub.java <folder> <port>
// and point the server at it: inference.huggingface-url=http://127.0.0.1:<port>

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class HuggingFaceHub {

    private static final long LFS_THRESHOLD = 1024 * 1024;
    /**
     * The query is not matched, so recursive is ignored and the tree always lists every nested
     * entry. The hub's tree API without recursive=true lists only the top level.
     */
    private static final Pattern TREE = Pattern.compile("/api/models/([^/]+)/([^/]+)/tree/[^/]+/?");
    private static final Pattern RESOLVE = Pattern.compile("/([^/]+)/([^/]+)/resolve/[^/]+/(.+)");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");

    private final Path root;

    HuggingFaceHub(Path root) {
        this.root = root.toAbsolutePath().normalize();
    }

    public static void main(String[] arguments) throws IOException {
        if (arguments.length != 2) {
            System.err.println("usage: java HuggingFaceHub.java <folder> <port>");
            System.exit(2);
        }
        HuggingFaceHub hub = new HuggingFaceHub(Path.of(arguments[0]));
        HttpServer server = HttpServer.create(
            new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(arguments[1])), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", hub::handle);
        server.start();
        System.out.println("Serving " + hub.root + " on http://127.0.0.1:" + server.getAddress().getPort());
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = URLDecoder.decode(exchange.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
            Matcher tree = TREE.matcher(path);
            Matcher resolve = RESOLVE.matcher(path);
            // Only GET is served here. HEAD, which the hub answers on resolve URLs with the file's
            // headers, gets 405 in this stub.
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, "{\"error\":\"Method not allowed\"}");
            } else if (tree.matches()) {
                tree(exchange, inside(tree.group(1), tree.group(2)));
            } else if (resolve.matches()) {
                resolve(exchange, inside(resolve.group(1), resolve.group(2), resolve.group(3)));
            } else {
                send(exchange, 404, "{\"error\":\"Not found\"}");
            }
        }
    }

    /** The path under the served folder, or null when it would leave it. */
    private Path inside(String... parts) {
        Path resolved = root.resolve(String.join("/", parts)).normalize();
        return resolved.startsWith(root) && !resolved.equals(root) ? resolved : null;
    }

    private void tree(HttpExchange exchange, Path repository) throws IOException {
        if (repository == null || !Files.isDirectory(repository)) {
            send(exchange, 404, "{\"error\":\"Repository not found\"}");
            return;
        }
        StringBuilder json = new StringBuilder("[");
        List<Path> entries;
        try (Stream<Path> walk = Files.walk(repository)) {
            entries = walk.filter(entry -> !entry.equals(repository)).sorted().toList();
        }
        for (Path entry : entries) {
            String relative = repository.relativize(entry).toString().replace('\\', '/');
            json.append(json.length() > 1 ? "," : "").append("{\"type\":");
            if (Files.isDirectory(entry)) {
                json.append("\"directory\",\"path\":").append(quote(relative)).append(",\"size\":0}");
                continue;
            }
            long size = Files.size(entry);
            json.append("\"file\",\"path\":").append(quote(relative)).append(",\"size\":").append(size);
            // The hub marks files as LFS by how they were committed, not by their size; this stub
            // gives an lfs object to any file of 1 MiB or more and to no smaller one.
            if (size >= LFS_THRESHOLD) {
                json.append(",\"lfs\":{\"oid\":\"").append(sha256(entry)).append("\",\"size\":").append(size).append('}');
            }
            json.append('}');
        }
        send(exchange, 200, json.append(']').toString());
    }

    private void resolve(HttpExchange exchange, Path file) throws IOException {
        if (file == null || !Files.isRegularFile(file)) {
            send(exchange, 404, "{\"error\":\"Entry not found\"}");
            return;
        }
        long size = Files.size(file);
        long from = 0;
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Only the open form bytes=N- is honoured. Any other Range, such as bytes=0-99, falls
        // through to a full 200 answer, where the hub would send just that slice.
        Matcher matcher = RANGE.matcher(range == null ? "" : range.trim());
        boolean ranged = matcher.matches();
        if (ranged) {
            from = Long.parseLong(matcher.group(1));
            if (from >= size) {
                exchange.getResponseHeaders().set("Content-Range", "bytes */" + size);
                exchange.sendResponseHeaders(416, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (size - 1) + "/" + size);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(ranged ? 206 : 200, size - from);
        try (InputStream in = Files.newInputStream(file); OutputStream out = exchange.getResponseBody()) {
            in.skipNBytes(from);
            in.transferTo(out);
        }
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char character : text.toCharArray()) {
            if (character == '"' || character == '\\') {
                quoted.append('\\').append(character);
            } else if (character < 0x20) {
                quoted.append(String.format("\\u%04x", (int) character));
            } else {
                quoted.append(character);
            }
        }
        return quoted.append('"').toString();
    }

    private static String sha256(Path file) throws IOException {
        try (InputStream in = Files.newInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] buffer = new byte[1024 * 1024];
            for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
                digest.update(buffer, 0, read);
            }
            return HexFormat.of().formatHex(digest.digest());
        } catch (java.security.NoSuchAlgorithmException impossible) {
            throw new IllegalStateException(impossible);
        }
    }
}
