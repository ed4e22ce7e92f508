/*
 * Exposes the model store and the download queue as JSON POST endpoints under /model, each one a
 * thin delegation to ModelService. Request and response bodies are small records that unpack into
 * service arguments or wrap service results. Push is the only multipart endpoint, and list and
 * forgetDownloads ignore their empty request records. The single injected ModelService is the only
 * state, so whatever consistency exists between calls comes from that service.
 */
package pro.brilano.inference.model;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.io.IOException;
import java.util.List;

import org.jboss.resteasy.reactive.RestForm;
import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.model.DownloadInfo;
import pro.brilano.inference.api.model.ModelFile;
import pro.brilano.inference.api.model.ModelRepository;
import pro.brilano.inference.api.model.RepositoryListing;

/** The model store over POST: every operation takes a request body. */
@Path("/model")
@Produces(MediaType.APPLICATION_JSON)
public class ModelController {

    /**
     * An empty body type, so that /list still accepts a JSON POST; list never reads it.
     */
    public record ListRequest() {}

    public record ListResponse(List<@NonNull ModelRepository> repositories) {}

    /**
     * path may be null; it is handed to ModelService.remove as is, and that method decides what a
     * null path means.
     */
    public record DeleteRequest(String account, String repository, @Nullable String path) {}

    public record DeleteResponse(Boolean deleted) {}

    /**
     * revision and token may be null; both go to ModelService.browse along with reference.
     */
    public record BrowseRequest(String reference, @Nullable String revision, @Nullable String token) {}

    /**
     * Every entry in paths is forwarded in one call to ModelService.download, which returns one
     * DownloadInfo per queued transfer.
     */
    public record DownloadRequest(String account, String repository, List<@NonNull String> paths,
        @Nullable String revision, @Nullable String token) {}

    public record DownloadResponse(List<@NonNull DownloadInfo> downloads) {}

    /**
     * id may be null and is passed on unchanged to ModelService.downloads.
     */
    public record DownloadStatusRequest(@Nullable String id) {}

    public record CancelDownloadRequest(String id) {}

    public record ForgetDownloadsRequest() {}

    /**
     * Carries the count of downloads that forgetFinishedDownloads removed.
     */
    public record ForgetDownloadsResponse(Integer forgotten) {}

    /**
     * Set once by the injecting constructor and shared by every endpoint.
     */
    private final ModelService service;

    @Inject
    public ModelController(ModelService service) {
        this.service = service;
    }

    @POST
    @Path("/push")
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    public ModelFile push(@RestForm String account, @RestForm String repository,
        @RestForm String path, @RestForm FileUpload file) throws IOException {
        // uploadedFile gives the path of the received upload on disk, and that path, rather than a
        // stream, is what ModelService.store receives.
        return this.service.store(account, repository, path, file.uploadedFile());
    }

    @POST
    @Path("/list")
    @Consumes(MediaType.APPLICATION_JSON)
    public ListResponse list(ListRequest request) throws IOException {
        // The request body is not read; the listing comes entirely from the service.
        return new ListResponse(this.service.list());
    }

    @POST
    @Path("/delete")
    @Consumes(MediaType.APPLICATION_JSON)
    public DeleteResponse delete(DeleteRequest request) throws IOException {
        // Wraps the service's Boolean result so the client receives a JSON object rather than a
        // bare value.
        return new DeleteResponse(this.service.remove(request.account(), request.repository(), request.path()));
    }

    @POST
    @Path("/browse")
    @Consumes(MediaType.APPLICATION_JSON)
    public RepositoryListing browse(BrowseRequest request) throws IOException, InterruptedException {
        return this.service.browse(request.reference(), request.revision(), request.token());
    }

    @POST
    @Path("/download")
    @Consumes(MediaType.APPLICATION_JSON)
    public DownloadResponse download(DownloadRequest request) {
        // Only queues the transfers and returns at once; progress is then polled through
        // /downloadStatus.
        return new DownloadResponse(
            this.service.download(request.account(), request.repository(), request.paths(), request.revision(), request.token()));
    }

    @POST
    @Path("/downloadStatus")
    @Consumes(MediaType.APPLICATION_JSON)
    public DownloadResponse downloadStatus(DownloadStatusRequest request) {
        return new DownloadResponse(this.service.downloads(request.id()));
    }

    @POST
    @Path("/cancelDownload")
    @Consumes(MediaType.APPLICATION_JSON)
    public DownloadInfo cancelDownload(CancelDownloadRequest request) {
        // Returns the service's DownloadInfo directly, without a wrapper record.
        return this.service.cancelDownload(request.id());
    }

    @POST
    @Path("/forgetDownloads")
    @Consumes(MediaType.APPLICATION_JSON)
    public ForgetDownloadsResponse forgetDownloads(ForgetDownloadsRequest request) {
        // Only finished downloads are dropped; the returned count is wrapped for JSON.
        return new ForgetDownloadsResponse(this.service.forgetFinishedDownloads());
    }

}
