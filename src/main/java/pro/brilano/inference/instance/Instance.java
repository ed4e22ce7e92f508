/*
 * Holds one launched engine process together with the settings it was started with, and tracks its
 * life across restarts. The tracked state is the current Process, when the current run began, when
 * the process was seen to stop, whether a stop was requested, and the time of each restart.
 * restarted swaps in the next process and clears the stop time. snapshot turns the state into an
 * InstanceInfo; it reads liveness from the process and drops the memory figures once the process
 * has exited.
 */
package pro.brilano.inference.instance;

import java.nio.file.Path;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.instance.InstanceInfo;
import pro.brilano.inference.api.instance.InstanceState;

class Instance {

  private final String id;
  private final String name;
  private final String runtimeId;
  private final String version;
  private final String executable;
  private final List<@NonNull String> arguments;
  private final Map<@NonNull String, @NonNull String> environment;
  private final @Nullable Integer port;
  /**
   * This value is set once at construction and stays fixed across restarts, unlike runStartedAt,
   * which resets on each restart.
   */
  private final Instant startedAt = Instant.now();
  private final boolean restartOnCrash;
  private final Path logFile;
  /**
   * The field is volatile so that snapshot and process() on other threads see the Process
   * installed by restarted.
   */
  private volatile Process process;
  private volatile Instant runStartedAt = Instant.now();
  private volatile @Nullable Instant stoppedAt;
  private boolean stopRequested = false;
  private final List<@NonNull Instant> restarts = new ArrayList<>();

  Instance(
      final String id,
      final String name,
      final String runtimeId,
      final String version,
      final String executable,
      final List<@NonNull String> arguments,
      final Map<@NonNull String, @NonNull String> environment,
      final @Nullable Integer port,
      final boolean restartOnCrash,
      final Process process,
      final Path logFile) {
    this.id = id;
    this.name = name;
    this.runtimeId = runtimeId;
    this.version = version;
    this.executable = executable;
    this.arguments = arguments;
    this.environment = environment;
    this.port = port;
    this.restartOnCrash = restartOnCrash;
    this.process = process;
    this.logFile = logFile;
  }

  String id() {
    return id;
  }

  Process process() {
    return process;
  }

  Path logFile() {
    return logFile;
  }

  boolean restartOnCrash() {
    return restartOnCrash;
  }

  Instant runStartedAt() {
    return runStartedAt;
  }

  synchronized void requestStop() {
    stopRequested = true;
  }

  synchronized boolean stopRequested() {
    return stopRequested;
  }

  synchronized List<@NonNull Instant> restarts() {
    return List.copyOf(restarts);
  }

  /**
   * This method is synchronized with restarts(), so the list is never copied while an add is in
   * progress.
   */
  synchronized void restarted(final Process next) {
    restarts.add(Instant.now());
    process = next;
    runStartedAt = Instant.now();
    stoppedAt = null;
  }

  void markStopped() {
    stoppedAt = Instant.now();
  }

  InstanceInfo snapshot(final @Nullable Integer vramMib, final @Nullable Integer ramMib) {
    // The field is read once into a local so that liveness, exit code and pid all come from the
    // same Process, even if a restart swaps it concurrently.
    Process current = process;
    boolean alive = current.isAlive();
    // exitValue throws on a process that is still running, so it is only called when the process
    // is not alive.
    @Nullable Integer exitCode = alive ? null : current.exitValue();
    @Nullable Instant stopped = stoppedAt;
    // The first snapshot that finds the process exited without a recorded stop saves the current
    // time. Later snapshots then report that same instant.
    if (!alive && stopped == null) {
      stopped = Instant.now();
      stoppedAt = stopped;
    }
    return new InstanceInfo(
        id,
        name,
        runtimeId,
        version,
        executable,
        arguments,
        environment,
        port,
        alive ? InstanceState.RUNNING : InstanceState.EXITED,
        current.pid(),
        exitCode,
        alive ? vramMib : null,
        alive ? ramMib : null,
        startedAt,
        stopped,
        restartOnCrash,
        restarts().size());
  }
}
