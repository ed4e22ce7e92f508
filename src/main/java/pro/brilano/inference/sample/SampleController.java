package pro.brilano.inference.sample;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.jboss.resteasy.reactive.RestForm;
import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.sample.SampleInfo;

/// The voice-sample store over POST.
///
/// `push` is multipart: the small fields beside the recording. Everything else is JSON: list the
/// catalogue, read one sample, fetch its recording, rewrite its text, delete it whole.
@Path("/sample")
@Produces(MediaType.APPLICATION_JSON)
public class SampleController {
    /// Parameterless: the whole catalogue is listed.
    public record ListRequest() {}
    public record ListResponse(List<@NonNull SampleInfo> samples) {}
    public record GetRequest(String id) {}
    /// A replacement of the text beside the recording, never the recording (push is that):
    /// `null` keeps what was stored.
    public record UpdateRequest(String id, @Nullable String label, @Nullable String transcript,
                                @Nullable String language) {}
    public record DeleteRequest(String id) {}
    public record DeleteResponse(Boolean deleted) {}

    private final SampleService service;

    @Inject
    public SampleController(SampleService service) {
        this.service = service;
    }

    @POST
    @Consumes(MediaType.MULTIPART_FORM_DATA)
    @Path("/push")
    public SampleInfo push(@RestForm @Nullable String id, @RestForm String label, @RestForm String transcript,
                           @RestForm @Nullable String language, @RestForm FileUpload audio) throws IOException {
        // The field names are the multipart part names. A missing or blank id lets the service
        // derive one from the label, and the upload is read from the temporary file the framework
        // saved.
        return service.store(id, label, transcript, language, audio.uploadedFile());
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/list")
    public ListResponse list(ListRequest request) throws IOException {
        // The request body carries nothing. It exists only so that every endpoint takes a JSON
        // POST.
        return new ListResponse(service.list());
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/get")
    public SampleInfo get(GetRequest request) throws IOException {
        return service.get(request.id());
    }

    /// The recording itself, served as a file because it is not JSON.
    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Produces("audio/wav")
    @Path("/audio")
    public File audio(GetRequest request) {
        // An unknown id makes the service throw IllegalArgumentException, so no file path is
        // returned for it.
        return service.audio(request.id()).toFile();
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/update")
    public SampleInfo update(UpdateRequest request) throws IOException {
        return service.update(request.id(), request.label(), request.transcript(), request.language());
    }

    @POST
    @Consumes(MediaType.APPLICATION_JSON)
    @Path("/delete")
    public DeleteResponse delete(DeleteRequest request) throws IOException {
        // This is false when no folder existed. Deleting twice is therefore not an error.
        return new DeleteResponse(service.remove(request.id()));
    }
}
