package pro.brilano.inference.model;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/** The file tree of a repository, as the hub's tree API lists it. */
@ApplicationScoped
public class HuggingFaceTree {

    /** The hub asked when {@code inference.huggingface-url} is not set. */
    static final String DEFAULT_HUB = "https://huggingface.co";

    /**
     * One file of the repository.
     *
     * @param path path inside the repository
     * @param sizeBytes size announced by the hub
     * @param sha256 SHA-256 of a file stored in LFS, or {@code null}
     */
    public record Entry(String path, Long sizeBytes, @Nullable String sha256) {}

    /**
     * Not final, so the no-argument constructor the client proxy needs can leave them unset.
     */
    private ObjectMapper mapper;
    private String hub;
    private HttpClient http;

    @Inject
    public HuggingFaceTree(ObjectMapper mapper,
        @ConfigProperty(name = "inference.huggingface-url", defaultValue = DEFAULT_HUB) String hub) {
        this.mapper = mapper;
        this.hub = hub;
        // One client for every call; redirects are followed except from https to http.
        this.http = HttpClient.newBuilder()
            .followRedirects(HttpClient.Redirect.NORMAL)
            .connectTimeout(Duration.ofSeconds(30))
            .build();
    }

    /**
     * Every file of the repository at its revision, folders left out.
     *
     * @param token sent as a bearer token when given
     * @throws IOException when the hub cannot be reached or answers anything but 200
     */
    public List<@NonNull Entry> list(HuggingFaceReference reference, @Nullable String token)
        throws IOException, InterruptedException {
        // recursive=true asks for the whole tree in one answer rather than a single folder level.
        URI uri = URI.create(this.hub + "/api/models/" + reference.account() + "/"
            + reference.repository() + "/tree/" + reference.revision() + "?recursive=true");
        var builder = HttpRequest.newBuilder(uri)
            .timeout(Duration.ofMinutes(2))
            .header("User-Agent", "inferenceServer/1.0")
            .GET();
        // A blank token counts as none, and no Authorization header is sent.
        if (token != null && !token.isBlank()) {
            builder.header("Authorization", "Bearer " + token);
        }
        HttpResponse<InputStream> response = this.http.send(builder.build(),
            HttpResponse.BodyHandlers.ofInputStream());
        JsonNode tree;
        // The body is closed on a non-200 answer as well, releasing the connection.
        try (InputStream body = response.body()) {
            if (response.statusCode() != 200) {
                throw new IOException("HTTP " + response.statusCode() + " for " + uri);
            }
            tree = this.mapper.readTree(body);
        }
        List<@NonNull Entry> entries = new ArrayList<>();
        for (JsonNode node : tree) {
            // Folders carry another type and are skipped; a node without a type reads as empty
            // text.
            if ("file".equals(node.path("type").asText())) {
                JsonNode oid = node.path("lfs").path("oid");
                // A missing size reads as 0; sha256 is set only when the lfs oid is text.
                entries.add(new Entry(node.path("path").asText(), node.path("size").asLong(),
                    oid.isTextual() ? oid.asText() : null));
            }
        }
        return entries;
    }

    /** Needed by the client proxy, which subclasses this bean. */
    public HuggingFaceTree() {
    }
}
