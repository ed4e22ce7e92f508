package pro.brilano.inference.instance;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.annotation.PreDestroy;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.SeekableByteChannel;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Stream;

import org.jboss.logging.Logger;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.instance.InstanceInfo;
import pro.brilano.inference.api.instance.LogChunk;
import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.host.ProcessSampler;
import pro.brilano.inference.host.ProcessUsage;
import pro.brilano.inference.runtime.MissingLibraries;
import pro.brilano.inference.runtime.RuntimeService;
import pro.brilano.inference.storage.Names;

/**
 * Launches, lists, inspects, streams and stops inference engine instances.
 *
 * <p>An instance is a runtime directory plus one executable plus arguments. The service knows
 * nothing of models or engines; it only guarantees that what was started can be stopped, with
 * its whole process tree, and that what it runs stays visible and readable afterwards.
 */
@ApplicationScoped
@SuppressWarnings("CheckReturnValue")
public class InstanceService {

    private static final Logger LOGGER = Logger.getLogger(InstanceService.class);

    /**
     * Window of log handed back when the caller gives no explicit size.
     */
    private static final int DEFAULT_WINDOW_BYTES = 64 * 1024;

    /**
     * Upper bound on a single log window: a caller asking for more is clamped rather than refused.
     */
    private static final int MAX_WINDOW_BYTES = 1024 * 1024;

    private static final byte NEWLINE = '\n';
    private static final String PATH_SEPARATOR = File.pathSeparator;
    /**
     * How a freshly read log window is split back into lines: on line feed, dropping a carriage
     * return met just before it.
     */
    private static final char NEWLINE_CHARACTER = '\n';
    private static final char CARRIAGE_RETURN = '\r';
    /**
     * Prefix of every instance directory, and therefore the only shape of entry worth numbering
     * after: it keeps the counter from reacting to whatever else someone drops into {@code logs}.
     */
    private static final String INSTANCE_PREFIX = "inst-";

    /**
     * Clock stamped on the lines the server writes into an instance's own log, so they mark time
     * like the engine's do instead of bare bracketed notes.
     */
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private Map<String, Instance> instances = new ConcurrentHashMap<>();
    private AtomicLong sequence = new AtomicLong();

    private Configuration configuration;
    private RuntimeService runtimes;
    private ProcessSampler processes;
    private Orphans orphans;
    private ObjectMapper mapper;

    /**
     * Seeds the id counter from what is already on disk: instances are not kept across restarts, but
     * their logs are. Handing out an id a previous life of this server already wrote to would append
     * two unrelated captures to one file.
     *
     * @param configuration configuration
     * @param runtimes runtime resolution
     * @param processes per-process resource sampler
     * @param orphans crash markers
     * @param mapper JSON mapper
     */
    @Inject
    public InstanceService(final Configuration configuration,
                           final RuntimeService runtimes,
                           final ProcessSampler processes,
                           final Orphans orphans,
                           final ObjectMapper mapper) {
        this.configuration = configuration;
        this.runtimes = runtimes;
        this.processes = processes;
        this.orphans = orphans;
        this.mapper = mapper;
        sequence.set(highestLoggedInstance());
    }

    /**
     * The highest instance number among the directories already in {@code logs}.
     *
     * @return that number, or zero when there is none or the logs cannot be read
     */
    private long highestLoggedInstance() {
        Path logs = configuration.logs();
        if (!Files.isDirectory(logs)) {
            return 0L;
        }
        try (Stream<Path> entries = Files.list(logs)) {
            return entries
                .map(entry -> entry.getFileName().toString())
                .filter(name -> name.startsWith(INSTANCE_PREFIX))
                .map(name -> name.substring(INSTANCE_PREFIX.length()))
                .filter(number -> !number.isEmpty() && number.chars().allMatch(Character::isDigit))
                .mapToLong(Long::parseLong)
                .max()
                .orElse(0L);
        } catch (IOException | NumberFormatException unreadable) {
            LOGGER.warnf("Could not number instances after the existing logs: %s", unreadable.getMessage());
            return 0L;
        }
    }

    /**
     * Starts an instance of the given executable with the given command line.
     *
     * @param runtimeId runtime id
     * @param version version label
     * @param executable executable path inside the runtime
     * @param arguments command line, may use placeholders
     * @param name caller label, or {@code null} to use the id
     * @param port port the instance serves on, if the caller grants one
     * @param environment extra environment variables
     * @param restartOnCrash whether to restart on an unsolicited exit, or {@code null} for the default
     * @return the instance as it stands right after launch
     * @throws IOException if the process cannot be started
     */
    public InstanceInfo start(final String runtimeId,
                              final String version,
                              final String executable,
                              final List<String> arguments,
                              final @Nullable String name,
                              final @Nullable Integer port,
                              final @Nullable Map<String, String> environment,
                              final @Nullable Boolean restartOnCrash)
            throws IOException {
        Path runtimeDirectory = runtimes.existingDirectory(runtimeId, version);
        Path binary = Names.resolveInside(runtimeDirectory, Names.relative(executable));
        if (!Files.isRegularFile(binary)) {
            throw new IllegalArgumentException("No such executable in runtime: " + executable);
        }

        Placeholders placeholders = new Placeholders(configuration, runtimeDirectory);
        List<String> expandedArguments = placeholders.expandAll(arguments);
        @Nullable Map<String, String> expandedEnvironment = environment == null
                ? null
                : placeholders.expandValues(environment);

        // Increments before use: after a restart that finds inst-7 on disk, the next id is inst-8,
        // never a directory already written to.
        String id = INSTANCE_PREFIX + sequence.incrementAndGet();
        Path workingDirectory = configuration.logs().resolve(id);
        // The instance directory is the log directory: stdout.log and command.json both live
        // there.
        Files.createDirectories(workingDirectory);

        List<String> command = new ArrayList<>();
        command.add(binary.toString());
        command.addAll(expandedArguments);

        Path logFile = workingDirectory.resolve("stdout.log");
        // Written before the launch, so the resolved command is on disk even when the process
        // cannot start.
        writeCommandFile(workingDirectory,
            id,
            runtimeId,
            version,
            binary,
            expandedArguments,
            port,
            expandedEnvironment);

        Process process = launch(command, runtimeDirectory, expandedEnvironment, logFile);
        // Remembered right after start, so a server dying from here on leaves a record of a
        // running process.
        orphans.remember(id, process, String.join(" ", command));
        Instance instance = new Instance(id,
            name == null || name.isBlank() ? id : name,
            runtimeId,
            version,
            executable,
            expandedArguments,
            expandedEnvironment == null ? Map.of() : expandedEnvironment,
            port,
            restartOnCrash == null || restartOnCrash,
            process,
            logFile);
        instances.put(id, instance);
        watch(instance, process, new Relaunch(command, runtimeDirectory, expandedEnvironment, binary));
        LOGGER.infof("Started %s: pid %d, %s", id, process.pid(), binary);
        return instance.snapshot(null, null);
    }

    /**
     * Everything needed to start one engine again, kept by the watcher after launch.
     *
     * @param command full command line, executable first
     * @param runtimeDirectory working directory
     * @param environment caller environment, or {@code null} when none was given
     * @param binary executable, kept apart for the diagnosis
     */
    private record Relaunch(List<String> command,
                            Path runtimeDirectory,
                            @Nullable Map<String, String> environment,
                            Path binary) {
    }

    /**
     * Starts one process with every observable property already wired: its own directory,
     * the caller's environment on top of the inherited one, and an append-only log.
     *
     * @param command full command line, executable first
     * @param runtimeDirectory working directory
     * @param environment caller environment, or {@code null} when none was given
     * @param logFile file receiving the merged output and errors
     * @return the started process
     * @throws IOException if the process cannot be started
     */
    private Process launch(final List<String> command,
                           final Path runtimeDirectory,
                           final @Nullable Map<String, String> environment,
                           final Path logFile)
            throws IOException {
        ProcessBuilder builder = new ProcessBuilder(command);
        builder.directory(runtimeDirectory.toFile());
        applyEnvironment(builder, environment);
        // Error output goes into the same file, which is why logs cannot tell the two streams
        // apart.
        builder.redirectErrorStream(true);
        // Appended, never truncated, so a relaunched life writes after the previous one and after
        // the server's notes.
        builder.redirectOutput(ProcessBuilder.Redirect.appendTo(logFile.toFile()));
        return builder.start();
    }

    /**
     * Watches a process until it leaves.
     *
     * <p>Three things happen on exit. The orphan record is dropped, whatever ended the process. The
     * instance is diagnosed, which is when a silent death earns its reason. And the crash is answered:
     * the engine is relaunched or left stopped. A relaunched instance gets a fresh watcher, so one
     * watcher never speaks for more than one life of a process.
     *
     * @param instance observed instance
     * @param process observed process
     * @param relaunch everything a later life would be built from
     */
    private void watch(final Instance instance, final Process process, final Relaunch relaunch) {
        process.onExit().thenAccept(exited -> {
            // Dropped on every exit, requested or not, so a crash marker never outlives its
            // process.
            orphans.forget(instance.id());
            // Runs before afterExit, so the library note sits in the log above the exit and
            // restart lines.
            diagnose(exited, relaunch.binary(), instance.logFile());
            afterExit(instance, exited, relaunch);
        });
    }

    /**
     * Reacts to an exit nobody asked for.
     *
     * <p>A code of zero is the end of a task, not a crash, and is never restarted: a completion
     * engine that has finished its job must stay done. Anything else is examined against the restart
     * policy — see {@link RestartPolicy} — and either relaunched or left dead with its reason written
     * where the next reader of the log will find it.
     *
     * @param instance exited instance
     * @param exited the process that left
     * @param relaunch everything a next life is built from
     */
    private void afterExit(final Instance instance, final Process exited, final Relaunch relaunch) {
        // Checked first, so a process killed by stop or shutdown is neither annotated as a crash
        // nor relaunched, whatever its exit code.
        if (instance.stopRequested()) {
            return;
        }
        int code = exited.exitValue();
        // Mirrors the same test in diagnose: a clean exit leaves the log untouched and the
        // instance stopped.
        if (code == 0) {
            return;
        }
        Instant now = Instant.now();
        Duration ran = Duration.between(instance.runStartedAt(), now);

        List<String> lines = new ArrayList<>();
        lines.add("");
        lines.add("[server] " + CLOCK.format(now.atZone(ZoneId.systemDefault()))
            + " the process exited on its own with code " + code
            + " (0x" + Integer.toHexString(code).toUpperCase(Locale.ROOT)
            + ") after " + human(ran) + ".");
        // The policy is consulted only when restarts are on; it sees the time this life ran and
        // the earlier restarts, and a non-null answer is the reason for leaving the engine
        // stopped.
        String refusal = instance.restartOnCrash() ? RestartPolicy.refusal(ran, instance.restarts(), now) : null;
        if (!instance.restartOnCrash()) {
            lines.add("[server] restart on crash is off for this launch: left stopped.");
            append(instance.logFile(), lines);
            return;
        }
        if (refusal != null) {
            lines.add("[server] not restarted: " + refusal + ".");
            append(instance.logFile(), lines);
            return;
        }
        lines.add("[server] restarting in " + RestartPolicy.DELAY.toSeconds()
            + " s (restart " + (instance.restarts().size() + 1) + ").");
        lines.add("");
        append(instance.logFile(), lines);
        LOGGER.warnf("%s exited with code %d after %s; restarting", instance.id(), code, human(ran));
        // The relaunch runs on a delayed executor, not on the exit callback, so the wait blocks no
        // thread; restart checks the stop flag again once the delay is over.
        CompletableFuture.delayedExecutor(RestartPolicy.DELAY.toMillis(), TimeUnit.MILLISECONDS)
            .execute(() -> restart(instance, relaunch));
    }

    /**
     * Relaunches an instance that died of its own accord.
     *
     * <p>The relaunch takes the instance lock against {@link #stop}: a stop arriving between the
     * countdown and the new process is the whole difference between an engine running again and one
     * that was asked to die.
     *
     * @param instance instance to bring back
     * @param relaunch everything the new life needs
     */
    private void restart(final Instance instance, final Relaunch relaunch) {
        Process next;
        // The stop flag is read and the new process installed under one lock; stop sets the flag
        // under the same lock, so either the relaunch sees the flag or stop sees the new process.
        synchronized (instance) {
            if (instance.stopRequested()) {
                return;
            }
            try {
                next = launch(relaunch.command(),
                    relaunch.runtimeDirectory(),
                    relaunch.environment(),
                    instance.logFile());
            } catch (IOException refused) {
                append(instance.logFile(),
                    List.of("[server] the restart failed: " + refused.getMessage()));
                LOGGER.errorf("%s could not be restarted: %s", instance.id(), refused.getMessage());
                return;
            }
            // Reached only after a successful launch; a failed launch leaves the old, dead process
            // in place and the instance stopped.
            instance.restarted(next);
        }
        // Outside the lock on purpose: only the launch and the swap need to be atomic against
        // stop.
        orphans.remember(instance.id(), next, String.join(" ", relaunch.command()));
        watch(instance, next, relaunch);
        LOGGER.infof("Restarted %s: pid %d", instance.id(), next.pid());
    }

    /**
     * A duration rendered for a reader of the log, as {@link #afterExit} writes it.
     *
     * @param duration time run
     * @return e.g. {@code "3 s"}, {@code "3 min"}, {@code "1 h 5 min"}
     */
    private static String human(final Duration duration) {
        long seconds = duration.toSeconds();
        // Two-minute and two-hour thresholds: 90 seconds reads as 90 s, 150 seconds as 2 min, 3900
        // seconds as 1 h 5 min.
        if (seconds < 2 * 60) {
            return seconds + " s";
        }
        if (seconds < 2 * 60 * 60) {
            return (seconds / 60) + " min";
        }
        return (seconds / 3600) + " h " + ((seconds % 3600) / 60) + " min";
    }

    /**
     * Appends lines to an instance's log. A failure is written to the server's log and nothing more:
     * the instance must not take the endpoint down over an annotation nobody asked for.
     *
     * @param logFile log file of the instance
     * @param lines lines to append
     */
    private void append(final Path logFile, final List<String> lines) {
        try {
            Files.write(logFile,
                lines,
                StandardCharsets.UTF_8,
                StandardOpenOption.CREATE,
                StandardOpenOption.APPEND);
        } catch (IOException unwritable) {
            LOGGER.errorf("Could not write to %s: %s", logFile, unwritable.getMessage());
        }
    }

    /**
     * Describes every instance the service knows about, including finished ones.
     *
     * @return all instances with their current resource use
     */
    public List<InstanceInfo> list() {
        Map<Long, ProcessUsage> usage = processes.usage(livePids());
        List<InstanceInfo> infos = new ArrayList<>();
        for (Instance instance : instances.values()) {
            infos.add(snapshot(instance, usage));
        }
        return infos;
    }

    /**
     * Every pid worth measuring, so that one sampling pass covers the whole listing.
     *
     * @return pids of running instances and of their children
     */
    private Set<Long> livePids() {
        Set<Long> pids = new HashSet<>();
        for (Instance instance : instances.values()) {
            pids.addAll(tree(instance));
        }
        return pids;
    }

    /**
     * The process and every descendant it has right now.
     *
     * @param instance observed instance
     * @return pids of the tree, empty when the instance is not running
     */
    private Set<Long> tree(final Instance instance) {
        Process process = instance.process();
        if (!process.isAlive()) {
            return Set.of();
        }
        Set<Long> pids = new HashSet<>();
        pids.add(process.pid());
        process
            .toHandle()
            .descendants()
            .forEach(child -> pids.add(child.pid()));
        return pids;
    }

    /**
     * Builds a listing entry, summing resources across the whole process tree.
     *
     * @param instance observed instance
     * @param usage process metrics
     * @return instance entry
     */
    private InstanceInfo snapshot(final Instance instance, final Map<Long, ProcessUsage> usage) {
        @Nullable Long vram = null;
        @Nullable Long ram = null;
        for (Long pid : tree(instance)) {
            @Nullable ProcessUsage held = usage.get(pid);
            if (held == null) {
                continue;
            }
            // A pid absent from the sample is skipped, and a total stays null until something is
            // measured, so an unmeasured tree reports null rather than zero.
            vram = plus(vram, held.vramBytes());
            ram = plus(ram, held.ramBytes());
        }
        return instance.snapshot(mib(vram), mib(ram));
    }

    /**
     * Adds a measurement to a running total, tolerating the absent ones.
     *
     * @param total total so far, or {@code null} when nothing was measured yet
     * @param more measurement to add, or {@code null} when unavailable
     * @return updated total
     */
    private @Nullable Long plus(final @Nullable Long total, final @Nullable Long more) {
        if (more == null) {
            return total;
        }
        return total == null ? more : total + more;
    }

    /**
     * Converts bytes to whole MiB.
     *
     * @param bytes bytes, or {@code null} when not measured
     * @return MiB, or {@code null} when not measured
     */
    private @Nullable Integer mib(final @Nullable Long bytes) {
        // Integer division rounds down, so 1 572 864 bytes are 1 MiB; a total above the int range
        // of MiB throws.
        return bytes == null ? null : Math.toIntExact(bytes / (1024 * 1024));
    }

    /**
     * Stops an instance and its whole process tree, keeping the entry and its logs.
     *
     * @param id instance id
     * @return the instance as it stands once it has stopped
     */
    public InstanceInfo stop(final String id) {
        Instance instance = existing(id);
        // Under the instance lock, so no relaunch can slip between the request and the kill.
        synchronized (instance) {
            // Only the flag is set under the lock; the kill itself happens outside so a slow
            // process does not hold the lock for twenty seconds.
            instance.requestStop();
        }
        terminate(instance);
        return instance.snapshot(null, null);
    }

    /**
     * Describes one instance with the current resource use of its process tree.
     *
     * @param id instance id
     * @return the instance, as it is right now
     */
    public InstanceInfo get(final String id) {
        Instance instance = existing(id);
        return snapshot(instance, processes.usage(livePids()));
    }

    /**
     * Reads incremental output of an instance, complete lines only.
     *
     * <p>STDERR is merged into the log file and carries no information distinguishing it from STDOUT,
     * so the caller polls by offset rather than filtering by source.
     *
     * @param id instance id
     * @param fromOffset byte offset to resume from, or {@code null} for the tail of the log
     * @param maxBytes maximum window to return, or {@code null} for the default
     * @return a chunk ending on a line boundary, or within a line longer than the window
     * @throws IOException if the log cannot be read
     */
    public LogChunk logs(final String id, final @Nullable Long fromOffset, final @Nullable Integer maxBytes)
            throws IOException {
        Instance instance = existing(id);
        Path file = instance.logFile();
        boolean running = instance.process().isAlive();

        if (!Files.isRegularFile(file)) {
            return new LogChunk(id, List.of(), 0L, 0L, 0L, running);
        }

        long size = Files.size(file);
        // A non-positive size falls back to the default; a larger one is clamped to 1 MiB.
        int window = maxBytes == null || maxBytes <= 0
                ? DEFAULT_WINDOW_BYTES
                : Math.min(maxBytes, MAX_WINDOW_BYTES);
        // With no offset the window is the tail: a 200 000-byte log and the 65 536-byte default
        // start reading at 134 464; a log shorter than the window starts at zero.
        long from = fromOffset == null ? Math.max(0, size - window) : fromOffset;
        // An offset beyond the current end cannot be resumed from: restart at zero rather than
        // return nothing forever.
        if (from > size) {
            from = 0L;
        }

        // Whenever the window does not start at byte zero it may open in the middle of a line, and that
        // fragment must not be handed back as if it were a line. When the caller resumes it from the
        // offset named at the end of its previous window, though, that "partial" line is exactly the one
        // it is completing, and dropping it would silently lose whatever no reader had seen yet: the
        // offset keeps advancing past it, and nothing ever looks back.
        boolean skipFirstPartialLine = fromOffset == null && from > 0;

        // Never reads past the size measured above, so a window is at most the clamp; bytes
        // written after the size was taken wait for the next call.
        byte[] chunk = read(file, from, (int) Math.min(window, size - from));

        // A line still being written at the time of the read is not a line yet.
        int complete = chunk.length;
        // Walks back to the last line feed so the returned offset always lands at the start of a
        // line; a window short of full holding no line feed at all comes back empty with the same
        // offset, and the caller asks again later.
        while (complete > 0 && chunk[complete - 1] != NEWLINE) {
            complete--;
        }

        // A dead process will never write its last line, so it is the last one. Call the window that
        // way, instead of naming an offset no caller will ever offer again: an offset is for resuming
        // from, and one past the end of a file that will not grow teaches the caller to poll
        // uselessly.
        if (!running && from + chunk.length == size) {
            // Counted after the trim so that, once the process is gone and the window reaches the
            // end of the log, the trailing fragment is returned and the next offset equals the size.
            complete = chunk.length;
        }

        // A full window with no line feed holds part of a line longer than any window: it is handed
        // back up to its last whole character, so that reading moves on instead of stalling there.
        if (complete == 0 && chunk.length == window) {
            ByteBuffer whole = ByteBuffer.wrap(chunk);
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
                .decode(whole, CharBuffer.allocate(chunk.length), false);
            complete = whole.position();
        }

        // Only reached while the process runs, or when nothing at all was read; the offset is
        // handed back unchanged so the caller retries from the same place.
        if (complete == 0) {
            return new LogChunk(id, List.of(), from, from, size, running);
        }

        // Decoding stops at the trimmed boundary, a line feed, the end of a finished log or the end
        // of a whole character, so a multi-byte character is not split there.
        List<String> lines = splitLines(new String(chunk, 0, complete, StandardCharsets.UTF_8),
            skipFirstPartialLine);
        // The next offset counts bytes, not characters: it is the one value a caller should send
        // back as fromOffset.
        return new LogChunk(id, List.copyOf(lines), from, from + complete, size, running);
    }

    /**
     * Empties the registry of every instance that has finished, keeping the running ones.
     *
     * @return number of entries removed
     */
    public Integer forget() {
        List<String> finished = new ArrayList<>();
        for (Instance instance : instances.values()) {
            // Finished means the current process is dead; an instance waiting out its restart
            // delay also counts as finished and is removed.
            if (!instance.process().isAlive()) {
                finished.add(instance.id());
            }
        }
        for (String id : finished) {
            @Nullable Instance removed = instances.remove(id);
            if (removed != null) {
                // Flags removed entries so a relaunch already counting down for one of them gives
                // up.
                removed.requestStop();
            }
        }
        return finished.size();
    }

    /**
     * Stops every running instance when the service shuts down.
     */
    @PreDestroy
    void stopAll() {
        for (Instance instance : instances.values()) {
            // Set the flag as well as stopping, so that no pending relaunch outlives the shutdown.
            instance.requestStop();
            terminate(instance);
        }
    }

    /**
     * Splits a block of text into lines, handling a last line still being written by its producer.
     *
     * @param text text to split
     * @param skipFirst whether the text begins in the middle of a line
     * @return the complete lines
     */
    private List<String> splitLines(final String text, final boolean skipFirst) {
        List<String> lines = new ArrayList<>();
        int start = 0;
        for (int index = 0; index < text.length(); index++) {
            if (text.charAt(index) != NEWLINE_CHARACTER) {
                continue;
            }
            int end = index;
            // Strips only a carriage return directly before a line feed; one elsewhere stays in
            // the text.
            if (end > start && text.charAt(end - 1) == CARRIAGE_RETURN) {
                end--;
            }
            lines.add(text.substring(start, end));
            start = index + 1;
        }
        // A last line without a line feed is kept as it is.
        if (start < text.length()) {
            lines.add(text.substring(start));
        }
        // Drops the leading fragment only; a window that held one line with no earlier line feed
        // loses that line too.
        if (skipFirst && !lines.isEmpty()) {
            lines.remove(0);
        }
        return List.copyOf(lines);
    }

    /**
     * Turns a mute failure into something a client can act on.
     *
     * <p>When a process exits with a non-zero code without having written anything, its log gets a
     * note naming the libraries imported by the executable that cannot be found on this machine. The
     * lines are written by the server, not by the engine, so they open with a prefix of their own.
     *
     * @param exited terminated process
     * @param binary executable that was launched
     * @param logFile OS log of the instance
     */
    private void diagnose(final Process exited, final Path binary, final Path logFile) {
        int code = exited.exitValue();
        if (code == 0) {
            return;
        }
        List<String> lines = new ArrayList<>();
        try {
            // A log holding anything, even output from an earlier life, means no diagnosis is
            // added.
            if (Files.size(logFile) > 0) {
                // The engine said something: that is the explanation, and a tool guess over it would lie.
                return;
            }
            lines.add("[serveur] le processus s'est arr\u00eat\u00e9 sans rien \u00e9crire, code " + code + ".");
            lines.addAll(explainMissingLibraries(binary));
        } catch (Exception unusable) {
            // A diagnosis that fails must not turn an observation into a server error.
            lines.add("[serveur] le processus s'est arr\u00eat\u00e9, code " + code + ".");
            lines.add("[serveur] le diagnostic des biblioth\u00e8ques a \u00e9chou\u00e9 : "
                + unusable.getClass().getSimpleName() + " " + unusable.getMessage());
        }
        try {
            Files.write(logFile,
                lines,
                StandardCharsets.UTF_8,
                StandardOpenOption.CREATE,
                StandardOpenOption.APPEND);
        } catch (IOException unwritable) {
            LOGGER.errorf("Could not write the diagnosis to %s: %s", logFile, unwritable.getMessage());
        }
    }

    /**
     * Lists the libraries imported by the executable that cannot be found, or says that none is
     * missing.
     *
     * @param binary executable that was launched
     * @return the annotation lines, ready to be persisted
     */
    private List<String> explainMissingLibraries(final Path binary) {
        MissingLibraries.Report report = MissingLibraries.of(binary);
        List<String> lines = new ArrayList<>();
        if (report.missing().isEmpty()) {
            lines.add("[serveur] les " + report.checked().size() + " biblioth\u00e8ques import\u00e9es par "
                + binary.getFileName()
                + " ont pourtant toutes \u00e9t\u00e9 trouv\u00e9es ; la cause est ailleurs.");
            return lines;
        }
        lines.add("[serveur] biblioth\u00e8ques introuvables sur cette machine :");
        for (String name : report.missing()) {
            lines.add("[serveur]     " + name);
        }
        lines.add("[serveur] cherch\u00e9es \u00e0 c\u00f4t\u00e9 de " + binary.getFileName()
            + ", dans System32 et dans le PATH.");
        lines.add("[serveur] si elles viennent d'\u00eatre install\u00e9es, red\u00e9marrez ce serveur :");
        lines.add("[serveur] il garde le PATH qu'il avait \u00e0 son propre d\u00e9marrage.");
        return lines;
    }

    /**
     * Reads an exact byte range from a file.
     *
     * @param file file to read
     * @param from start offset
     * @param length number of bytes
     * @return the bytes, possibly fewer than requested when the file shrank
     * @throws IOException if the file cannot be read
     */
    private byte[] read(final Path file, final long from, final int length) throws IOException {
        if (length <= 0) {
            return new byte[0];
        }
        ByteBuffer buffer = ByteBuffer.allocate(length);
        try (SeekableByteChannel channel = Files.newByteChannel(file, StandardOpenOption.READ)) {
            channel.position(from);
            // Stops on end of file as well as on a full buffer, so a file that shrank yields fewer
            // bytes.
            while (buffer.hasRemaining() && channel.read(buffer) > 0) {
                // Loop until the requested range is covered, tolerating short reads.
            }
        }
        if (buffer.position() == buffer.capacity()) {
            return buffer.array();
        }
        byte[] exact = new byte[buffer.position()];
        System.arraycopy(buffer.array(), 0, exact, 0, buffer.position());
        return exact;
    }

    /**
     * Resolves a known instance id.
     *
     * @param id instance id
     * @return the instance
     * @throws IllegalArgumentException when the id is unknown
     */
    private Instance existing(final String id) {
        @Nullable Instance instance = instances.get(id);
        if (instance == null) {
            throw new IllegalArgumentException("Unknown instance: " + id);
        }
        return instance;
    }

    /**
     * Stops a process and every descendant it spawned.
     *
     * @param instance instance to stop
     */
    private void terminate(final Instance instance) {
        Process process = instance.process();
        if (!process.isAlive()) {
            return;
        }
        // Descendants are collected before the parent is destroyed: once it is gone its children
        // may no longer be reachable through it.
        List<ProcessHandle> descendants = process.descendants().toList();
        for (ProcessHandle child : descendants) {
            child.destroy();
        }
        process.destroy();
        try {
            // Ten seconds for a graceful exit, then a forced kill of the same tree and at most ten
            // more seconds.
            if (!process.waitFor(10, TimeUnit.SECONDS)) {
                for (ProcessHandle child : descendants) {
                    child.destroyForcibly();
                }
                process.destroyForcibly();
                process.waitFor(10, TimeUnit.SECONDS);
            }
        } catch (InterruptedException stopped) {
            // Restores the interrupt flag; the instance is still marked stopped below even if the
            // wait was cut short.
            Thread.currentThread().interrupt();
        }
        // A death asked for is not a crash: drop the orphan record.
        orphans.forget(instance.id());
        instance.markStopped();
        LOGGER.infof("Stopped %s", instance.id());
    }

    /**
     * Applies caller environment on top of the inherited one.
     *
     * <p>PATH is extended rather than replaced: the caller's entries come first, the inherited ones
     * follow.
     *
     * @param builder process builder to configure
     * @param environment caller environment, or {@code null}
     */
    private void applyEnvironment(final ProcessBuilder builder,
                                  final @Nullable Map<String, String> environment) {
        if (environment == null || environment.isEmpty()) {
            return;
        }
        Map<String, String> target = builder.environment();
        for (Map.Entry<String, String> entry : environment.entrySet()) {
            // Matched without regard to case, so Path or path also extends rather than replaces
            // the inherited value.
            if (entry.getKey().equalsIgnoreCase("PATH")) {
                @Nullable String existing = target.get("PATH");
                // Caller entries come first: PATH a plus inherited b gives a, separator, b, with
                // the platform separator.
                target.put("PATH", existing == null || existing.isBlank()
                        ? entry.getValue()
                        : entry.getValue() + PATH_SEPARATOR + existing);
            } else {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * Records the resolved command line next to the logs, for post-mortem reading.
     *
     * @param workingDirectory instance directory
     * @param id instance id
     * @param runtimeId runtime id
     * @param version version label
     * @param binary resolved executable
     * @param arguments resolved arguments
     * @param port granted port, if any
     * @param environment extra environment variables, if any
     * @throws IOException if the file cannot be written
     */
    private void writeCommandFile(final Path workingDirectory,
                                  final String id,
                                  final String runtimeId,
                                  final String version,
                                  final Path binary,
                                  final List<String> arguments,
                                  final @Nullable Integer port,
                                  final @Nullable Map<String, String> environment)
            throws IOException {
        Map<String, Object> command = new LinkedHashMap<>();
        command.put("id", id);
        command.put("runtimeId", runtimeId);
        command.put("version", version);
        command.put("executable", binary.toString());
        command.put("arguments", arguments);
        if (port != null) {
            command.put("port", port);
        }
        if (environment != null && !environment.isEmpty()) {
            command.put("environment", environment);
        }
        mapper.writerWithDefaultPrettyPrinter().writeValue(workingDirectory.resolve("command.json").toFile(), command);
    }
}
