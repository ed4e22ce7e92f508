package pro.brilano.inference.host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/** VRAM held by the processes that use a gpu, keyed by pid, as nvidia-smi reports it. */
final class GpuProcessMemory {
  private static final int TIMEOUT_SECONDS = 15;

  private GpuProcessMemory() {}

  @NonNull
  static Map<@NonNull Long, @NonNull Long> read() {
    Map<@NonNull Long, @NonNull Long> used = new HashMap<>();
    // A process using several gpus appears on one row per gpu, so its figures are summed below.
    for (String line : nvidiaSmi("--query-compute-apps=pid,used_memory")) {
      record(line, used);
    }
    return used;
  }

  /**
   * The lines nvidia-smi answers to one query, in csv without header or units; none when there is
   * no nvidia-smi, or when it fails.
   */
  @NonNull
  static List<@NonNull String> nvidiaSmi(final String query) {
    List<@NonNull String> lines = new ArrayList<>();
    try {
      Process process =
          new ProcessBuilder("nvidia-smi", query, "--format=csv,noheader,nounits").start();
      try (BufferedReader reader =
          new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
        @Nullable String line = reader.readLine();
        while (line != null) {
          lines.add(line);
          line = reader.readLine();
        }
      }
      // The output is read to its end before waiting, so the timeout only bounds the exit, not the
      // reading.
      if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
        process.destroyForcibly();
        return List.of();
      }
      // A non-zero exit discards whatever was printed.
      return process.exitValue() == 0 ? lines : List.of();
    } catch (IOException unavailable) {
      return List.of();
    } catch (InterruptedException stopped) {
      // Restores the interrupt flag for the caller.
      Thread.currentThread().interrupt();
      return List.of();
    }
  }

  /** A row whose memory is not a number ({@code [N/A]} under Windows display drivers) is skipped. */
  static void record(final String line, final Map<@NonNull Long, @NonNull Long> used) {
    String[] columns = line.split(",");
    if (columns.length < 2) {
      return;
    }
    try {
      long pid = Long.parseLong(columns[0].trim());
      long mebibytes = Long.parseLong(columns[1].trim());
      // Converts MiB to bytes, e.g. 2048 becomes 2147483648, and adds to any figure already held
      // for that pid.
      used.merge(pid, mebibytes * MIB, Long::sum);
    } catch (NumberFormatException unreadable) {
      return;
    }
  }

  private static final long MIB = 1024L * 1024L;
}
