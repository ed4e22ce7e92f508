/*
 * Serves two JSON POST endpoints under /host. info builds HostInfo from the injected
 * configuration, the Python service and the application version, turning each directory into text.
 * metrics hands the call to MetricsSampler, which measures anew each time. Both take a
 * parameterless request record and read nothing from it.
 */
package pro.brilano.inference.host;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;
import jakarta.ws.rs.core.MediaType;

import java.util.Objects;

import org.eclipse.microprofile.config.inject.ConfigProperty;

import pro.brilano.inference.api.host.HostInfo;
import pro.brilano.inference.api.host.HostMetrics;
import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.python.PythonService;

/** What the host is and how loaded it is. */
@Path("/host")
@Produces(MediaType.APPLICATION_JSON)
@Consumes(MediaType.APPLICATION_JSON)
public class HostController {

  /** Parameterless. */
  public record InfoRequest() {}

  /** Parameterless. */
  public record MetricsRequest() {}

  private final Configuration configuration;
  private final MetricsSampler sampler;
  private final PythonService python;
  private final String version;

  /**
   * The version is the quarkus.application.version configuration property.
   */
  @Inject
  public HostController(
      final Configuration configuration,
      final MetricsSampler sampler,
      final PythonService python,
      @ConfigProperty(name = "quarkus.application.version") final String version) {
    this.configuration = configuration;
    this.sampler = sampler;
    this.python = python;
    this.version = version;
  }

  @POST
  @Path("/info")
  public HostInfo info(final InfoRequest request) {
    // Objects.toString with a null default keeps an unconfigured samples directory or Python root
    // as null rather than the text "null".
    return new HostInfo(
        version,
        configuration.runtimes().toString(),
        configuration.models().toString(),
        configuration.logs().toString(),
        Objects.toString(configuration.samples(), null),
        new HostInfo.Python(
            Objects.toString(python.root(), null), python.version(), python.isReady()));
  }

  @POST
  @Path("/metrics")
  public HostMetrics metrics(final MetricsRequest request) {
    // Nothing is cached: each call queries the JVM and runs nvidia-smi, which can wait up to its
    // timeout.
    return sampler.sample();
  }
}
