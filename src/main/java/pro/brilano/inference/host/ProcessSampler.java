package pro.brilano.inference.host;

import jakarta.annotation.PreDestroy;
import jakarta.enterprise.context.ApplicationScoped;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Samples the per-process resource use the snapshots need: the RAM and, where a gpu reports
 * it, the vram an instance's process is holding.
 *
 * <p>The answer is computed off the request thread and reused for a few seconds.
 */
@ApplicationScoped
public class ProcessSampler {

  /**
   * Callers may see figures up to this old, plus however long a refresh takes.
   */
  private static final Duration FRESH_FOR = Duration.ofSeconds(3);

  /**
   * Set while a refresh is queued or running, so at most one is in flight.
   */
  private final AtomicBoolean sampling = new AtomicBoolean(false);
  private final ExecutorService worker =
      Executors.newSingleThreadExecutor(
          runnable -> {
            Thread thread = new Thread(runnable, "inference-process-sampler");
            // Daemon, so a pending tasklist call does not hold the JVM open at exit.
            thread.setDaemon(true);
            return thread;
          });
  private volatile Map<@NonNull Long, @NonNull ProcessUsage> last = Map.of();
  private volatile @Nullable Instant sampledAt;

  /** The most recent usage, refreshed in the background when it is older than a few seconds. */
  @NonNull
  public Map<@NonNull Long, @NonNull ProcessUsage> usage(final Set<@NonNull Long> pids) {
    if (pids.isEmpty()) {
      return Map.of();
    }
    // Never blocks the caller: the current map is returned at once, which is empty until the first
    // refresh completes and may lack pids added since.
    if (isStale() && sampling.compareAndSet(false, true)) {
      worker.submit(() -> refresh(pids));
    }
    return last;
  }

  @PreDestroy
  void stop() {
    worker.shutdownNow();
  }

  private boolean isStale() {
    @Nullable Instant when = sampledAt;
    // A missing timestamp counts as stale, which forces the first refresh.
    return when == null || Duration.between(when, Instant.now()).compareTo(FRESH_FOR) >= 0;
  }

  private void refresh(final Set<@NonNull Long> pids) {
    try {
      // A map is built only for the pids passed by the call that triggered this refresh.
      Map<@NonNull Long, @NonNull Long> vram = GpuProcessMemory.read();
      Map<@NonNull Long, @NonNull Long> ram = ProcessRam.read();
      Map<@NonNull Long, @NonNull ProcessUsage> fresh = new HashMap<>();
      for (Long pid : pids) {
        fresh.put(pid, new ProcessUsage(ram.get(pid), vram.get(pid)));
      }
      // The map is published before the timestamp, so a reader that sees a fresh time also sees
      // its map.
      last = Map.copyOf(fresh);
      sampledAt = Instant.now();
    } finally {
      // Cleared even when a read throws; sampledAt is then unchanged, so the next call retries.
      sampling.set(false);
    }
  }
}
