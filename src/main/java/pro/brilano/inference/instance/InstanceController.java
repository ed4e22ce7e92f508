/*
 * Exposes instance management over HTTP under /instance. All six operations are POSTs that take a
 * JSON body record and return JSON. Each handler unpacks its record and passes the fields to
 * InstanceService, the single collaborator supplied through the constructor. start and logs let an
 * IOException from the service propagate. list and forget wrap the service's list or count in a
 * response record.
 */
package pro.brilano.inference.instance;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.instance.InstanceInfo;
import pro.brilano.inference.api.instance.LogChunk;

/**
 * Starts, stops and observes the running engine instances — every operation a POST, every
 * request body a typed model.
 */
@Path("/instance")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class InstanceController {

  /** Starts an engine of the named runtime from {@code executable}. */
  public record StartRequest(
      String runtimeId,
      String version,
      String executable,
      List<@NonNull String> arguments,
      @Nullable String name,
      @Nullable Integer port,
      @Nullable Map<@NonNull String, @NonNull String> environment,
      @Nullable Boolean restartOnCrash) {}

  /** Stops the instance with this id. */
  public record StopRequest(String id) {}

  /** Reads the instance with this id. */
  public record GetRequest(String id) {}

  /** Lists every instance. */
  public record ListRequest() {}

  /**
   * The list is wrapped so that the JSON body is an object with an instances field rather than a
   * bare array.
   */
  public record ListResponse(List<@NonNull InstanceInfo> instances) {}

  /** Reads the captured log from a byte offset, optionally bounded. */
  public record LogsRequest(
      String id,
      @Nullable Long fromOffset,
      @Nullable Integer maxBytes) {}

  /**
   * This record has no fields, but the endpoint still consumes a JSON body, so callers send an
   * empty object.
   */
  public record ForgetRequest() {}

  /**
   * Holds the count that service.forget returns.
   */
  public record ForgetResponse(Integer forgotten) {}

  private final InstanceService service;

  @Inject
  public InstanceController(final InstanceService service) {
    this.service = service;
  }

  @POST
  @Path("/start")
  public InstanceInfo start(final StartRequest request) throws IOException {
    // The nullable fields name, port, environment and restartOnCrash are passed on as they arrive,
    // nulls included.
    return service.start(
        request.runtimeId(),
        request.version(),
        request.executable(),
        request.arguments(),
        request.name(),
        request.port(),
        request.environment(),
        request.restartOnCrash());
  }

  @POST
  @Path("/stop")
  public InstanceInfo stop(final StopRequest request) {
    return service.stop(request.id());
  }

  @POST
  @Path("/get")
  public InstanceInfo get(final GetRequest request) {
    return service.get(request.id());
  }

  @POST
  @Path("/list")
  public ListResponse list(final ListRequest request) {
    return new ListResponse(service.list());
  }

  @POST
  @Path("/logs")
  public LogChunk logs(final LogsRequest request) throws IOException {
    // fromOffset and maxBytes may be null, and they reach the service unchanged.
    return service.logs(
        request.id(),
        request.fromOffset(),
        request.maxBytes());
  }

  @POST
  @Path("/forget")
  public ForgetResponse forget(final ForgetRequest request) {
    return new ForgetResponse(service.forget());
  }
}
