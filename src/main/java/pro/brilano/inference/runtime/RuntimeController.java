/*
 * Exposes installed runtimes over HTTP under /runtime, all through POST: push takes a multipart
 * upload, while list and delete take JSON bodies. Each endpoint hands its work to the injected
 * RuntimeService and wraps the result in a small response record that is serialized as JSON.
 */
package pro.brilano.inference.runtime;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;

import java.io.IOException;
import java.util.List;

import org.jboss.resteasy.reactive.RestForm;
import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.jspecify.annotations.NonNull;

import pro.brilano.inference.api.runtime.RuntimeSummary;
import pro.brilano.inference.api.runtime.RuntimeVersion;

@Path("/runtime")
@Produces("application/json")
public class RuntimeController {

    private final RuntimeService service;

    /**
     * An empty record, so list can still consume a JSON body; none of its content is read.
     */
    public record ListRequest() {
    }

    public record ListResponse(List<RuntimeSummary> runtimes) {
    }

    public record DeleteRequest(String id, String version) {
    }

    /**
     * Boolean mirrors RuntimeService.remove, which returns false when no such version directory
     * existed.
     */
    public record DeleteResponse(Boolean deleted) {
    }

    @Inject
    public RuntimeController(final RuntimeService service) {
        this.service = service;
    }

    @POST
    @Path("/push")
    @Consumes("multipart/form-data")
    public RuntimeVersion push(
            final @RestForm String id,
            final @RestForm String version,
            final @RestForm FileUpload archive
    ) throws IOException {
        // install receives the path of the stored upload on the server, not its bytes.
        return service.install(id, version, archive.uploadedFile());
    }

    @POST
    @Path("/list")
    @Consumes("application/json")
    public ListResponse list(final ListRequest request) throws IOException {
        return new ListResponse(service.list());
    }

    @POST
    @Path("/delete")
    @Consumes("application/json")
    public DeleteResponse delete(final DeleteRequest request) throws IOException {
        return new DeleteResponse(service.remove(request.id(), request.version()));
    }

}
