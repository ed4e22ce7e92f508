package pro.brilano.inference.host;

import com.sun.management.OperatingSystemMXBean;

import jakarta.enterprise.context.ApplicationScoped;

import java.lang.management.ManagementFactory;
import java.util.ArrayList;
import java.util.List;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.host.HostMetrics;
import pro.brilano.inference.api.host.HostMetrics.Gpu;

/** Host-wide figures, measured at each call: the CPU and RAM from the JVM, the gpus from nvidia-smi. */
@ApplicationScoped
public class MetricsSampler {

  private static final long MIB = 1024L * 1024L;

  @NonNull
  public HostMetrics sample() {
    OperatingSystemMXBean os = (OperatingSystemMXBean) ManagementFactory.getOperatingSystemMXBean();
    // A negative load means the system gives no figure, and it is reported as null.
    double load = os.getCpuLoad();
    long total = os.getTotalMemorySize();
    return new HostMetrics(
        load < 0 ? null : load, total, total - os.getFreeMemorySize(), gpus());
  }

  private List<@NonNull Gpu> gpus() {
    List<@NonNull Gpu> gpus = new ArrayList<>();
    for (String line :
        GpuProcessMemory.nvidiaSmi(
            "--query-gpu=index,name,memory.total,memory.used,utilization.gpu")) {
      @Nullable Gpu gpu = gpu(line);
      if (gpu != null) {
        gpus.add(gpu);
      }
    }
    // Rows that fail to parse are dropped; the list returned cannot be modified.
    return List.copyOf(gpus);
  }

  /** One row of the gpu query, or {@code null} when it is short or one of its figures is not a number. */
  static @Nullable Gpu gpu(final String line) {
    String[] columns = line.split(",");
    if (columns.length < 5) {
      return null;
    }
    try {
      // Memory arrives in MiB and leaves in bytes; a comma inside the name shifts the figures and
      // usually makes the row unreadable.
      return new Gpu(
          Integer.valueOf(columns[0].trim()),
          columns[1].trim(),
          Long.parseLong(columns[2].trim()) * MIB,
          Long.parseLong(columns[3].trim()) * MIB,
          Integer.valueOf(columns[4].trim()));
    } catch (NumberFormatException unreadable) {
      return null;
    }
  }
}
