/*
 * Manages a map of downloads keyed by a generated id and feeds each one to a two-thread pool that
 * runs transfer. transfer confines the target path to the models root, calls fetch, then
 * verifyThenPublish, and records COMPLETED, CANCELLED or FAILED on the Download. fetch loops over
 * attempt, which issues one ranged HTTP GET against the hub and appends to the part file while
 * feeding the same SHA-256 digest. The cancel flag is checked before each attempt, after each read
 * and during each backoff slice. list, get, cancel and forget read the shared map while workers
 * update it.
 */
package pro.brilano.inference.model;

import jakarta.annotation.PreDestroy;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.StandardOpenOption;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.model.DownloadInfo;
import pro.brilano.inference.api.model.DownloadState;
import pro.brilano.inference.configuration.Configuration;

/**
 * Resumable, retrying, cancellable transfer of model files.
 *
 * The bytes never live in memory: they are streamed from the network directly into a
 * `.part` file under the models root. The `.part` IS the resume state: on retry we start
 * from its size after re-hashing its existing content into the SHA256.
 *
 * A worker pool bounds how many files are transferred at once. A transfer stops when it
 * is cancelled or after too many consecutive failures without progress.
 */
@ApplicationScoped
public class ModelDownloader {

    private static final Logger LOGGER = Logger.getLogger(ModelDownloader.class);

    /**
     * fetch gives up only after 21 failures in a row without progress, because a retry that added
     * any bytes resets the counter to 1.
     */
    private static final int MAX_CONSECUTIVE_FAILURES = 20;
    /**
     * Delay = 2 s × 2^min(failures−1, 5), capped by MAX_BACKOFF: failures 1 to 5 wait 2, 4, 8, 16
     * and 32 s, and the sixth or any later one waits 60 s, not 64 s.
     */
    private static final Duration FIRST_BACKOFF = Duration.ofSeconds(2);
    private static final Duration MAX_BACKOFF = Duration.ofSeconds(60);
    /**
     * One 1 MiB buffer size is used both for network reads and for re-hashing an existing part
     * file.
     */
    private static final int BUFFER_SIZE = 1024 * 1024; // 1 MiB
    /**
     * Fixed pool size: any third submitted download stays queued in the executor until a worker
     * frees up.
     */
    private static final int PARALLEL_TRANSFERS = 2; // files filling the disk at once

    /**
     * Concurrent, because workers, the synchronized submit and the unsynchronized list, get,
     * cancel and forget all touch it at once; entries stay until forget removes finished ones.
     */
    private Map<@NonNull String, @NonNull Download> downloads;
    /**
     * Gives ids dl-1, dl-2, … in submission order; the counter never resets while this instance
     * lives.
     */
    private AtomicLong sequence;

    private Configuration configuration;
    /**
     * Base URL that resolveUrl prefixes to every request.
     */
    @ConfigProperty(name = "inference.huggingface-url", defaultValue = HuggingFaceTree.DEFAULT_HUB)
    String hub;
    private ExecutorService workers;
    private HttpClient http;

    /**
     * Builds the map, the worker pool and an HttpClient that follows normal redirects and allows
     * 30 s to connect.
     */
    @Inject
    public ModelDownloader(Configuration configuration) {
        this.downloads = new ConcurrentHashMap<>();
        this.sequence = new AtomicLong();
        this.workers = Executors.newFixedThreadPool(PARALLEL_TRANSFERS);
        this.http = HttpClient.newBuilder()
            .followRedirects(HttpClient.Redirect.NORMAL)
            .connectTimeout(Duration.ofSeconds(30))
            .build();
        this.configuration = configuration;
    }

    /**
     * Queues the transfer of `relative` inside `account/repository` and returns at once. A file
     * already queued or being transferred is not fetched a second time into the same part file:
     * that transfer is returned instead.
     */
    public synchronized DownloadInfo submit(String account, String repository, Path relative,
        String revision, @Nullable String token) {
        // Only PENDING or RUNNING entries are matched, and only on account, repository and
        // relative path; revision and token are not compared, so a second request differing only
        // in those gets the existing transfer.
        for (Download active : this.downloads.values()) {
            if ((active.state() == DownloadState.PENDING || active.state() == DownloadState.RUNNING)
                && active.account().equals(account) && active.repository().equals(repository)
                && active.relative().equals(relative)) {
                return active.snapshot();
            }
        }
        String id = "dl-" + this.sequence.incrementAndGet();
        Download download = new Download(id, account, repository, relative, revision, token);
        // The entry is stored before the task is queued, so the worker's updates always belong to
        // a download the map already lists; the method lock makes this check-then-insert atomic
        // against other submit calls.
        this.downloads.put(id, download);
        this.workers.submit(() -> this.transfer(download));
        return download.snapshot();
    }

    /**
     * Returns a new list of snapshots, so callers can keep it without seeing later progress; order
     * follows the map's iteration and is not guaranteed.
     */
    public List<@NonNull DownloadInfo> list() {
        List<@NonNull DownloadInfo> snapshots = new ArrayList<>();
        for (Download download : this.downloads.values()) {
            snapshots.add(download.snapshot());
        }
        return snapshots;
    }

    /**
     * An unknown id throws IllegalArgumentException instead of returning null.
     */
    public DownloadInfo get(String id) {
        @Nullable Download download = this.downloads.get(id);
        if (download == null) {
            throw new IllegalArgumentException("Unknown download: " + id);
        }
        return download.snapshot();
    }

    /** Stops a download: the part file stays on disk, a later resume starts from there. */
    public DownloadInfo cancel(String id) {
        @Nullable Download download = this.downloads.get(id);
        if (download == null) {
            throw new IllegalArgumentException("Unknown download: " + id);
        }
        // Only raises the flag; the worker notices it after its current read, before its next
        // attempt or within 250 ms during a backoff.
        download.cancel();
        return download.snapshot();
    }

    /** Drops finished downloads from the listing, never touches running ones. */
    public Integer forget() {
        // Ids are gathered first and removed in a second pass, which keeps the scan separate from
        // the removals.
        List<@NonNull String> finished = new ArrayList<>();
        for (Download download : this.downloads.values()) {
            if (download.state() != DownloadState.PENDING && download.state() != DownloadState.RUNNING) {
                finished.add(download.id());
            }
        }
        for (String id : finished) {
            this.downloads.remove(id);
        }
        return finished.size();
    }

    @PreDestroy
    void stop() {
        // Flags every transfer first, so that a worker interrupted by shutdownNow ends as
        // CANCELLED rather than retrying.
        for (Download download : this.downloads.values()) {
            download.cancel();
        }
        this.workers.shutdownNow();
    }

    private void transfer(Download download) {
        // Normalising root and target lets a plain prefix test catch escapes: account a,
        // repository r and relative ../../../x resolve to a sibling of the root and are rejected.
        Path root = this.configuration.models().toAbsolutePath().normalize();
        Path target = root
            .resolve(download.account())
            .resolve(download.repository())
            .resolve(download.relative())
            .normalize();
        // A path that normalises back to the root itself is also refused, since there would be no
        // file name to write.
        if (!target.startsWith(root) || target.equals(root)) {
            download.error("Path outside the models root: " + download.relative());
            download.finish(DownloadState.FAILED);
            LOGGER.errorf("Download %s rejected: path outside the models root", download.id());
            return;
        }
        Path part = target.resolveSibling(target.getFileName().toString() + ".part");
        // RUNNING is set only after the path check, so a rejected download goes straight from
        // PENDING to FAILED.
        download.state(DownloadState.RUNNING);
        try {
            @Nullable Path parent = target.getParent();
            if (parent != null) {
                Files.createDirectories(parent);
            }
            // fetch returns only after the part holds the whole file; the digest is that of the
            // complete content, resumed bytes included.
            String digest = this.fetch(download, part);
            this.verifyThenPublish(download, part, target, digest);
            download.finish(DownloadState.COMPLETED);
            LOGGER.infof("Download %s complete: %s", download.id(), target);
        } catch (CancelledException cancelled) {
            download.finish(DownloadState.CANCELLED);
            LOGGER.infof("Download %s cancelled, %d bytes kept in %s", download.id(),
                download.receivedBytes(), part.getFileName());
        } catch (Exception failure) {
            // String.valueOf turns a null message into the text "null" instead of throwing.
            download.error(String.valueOf(failure.getMessage()));
            download.finish(DownloadState.FAILED);
            LOGGER.errorf(failure, "Download %s failed", download.id());
        }
    }

    /**
     * Downloads the file, retrying with backoff. Resumes from the part file and returns the
     * SHA256 of its whole content.
     */
    private String fetch(Download download, Path part) throws Exception {
        MessageDigest digest = this.newDigest();
        // Hashing the bytes already on disk first makes the final digest cover the whole file and
        // not just this run's bytes.
        long received = this.seedFromExistingPart(part, digest);
        download.receivedBytes(received);
        int consecutiveFailures = 0;
        while (true) {
            if (download.isCancelled()) {
                throw new CancelledException();
            }
            // Remembered so that a failure can tell whether this attempt moved the file forward.
            long before = received;
            download.countAttempt();
            try {
                received = this.attempt(download, part, digest, received);
                // Reached only when attempt returned normally, meaning the body was fully read or
                // the server answered 416.
                return HexFormat.of().formatHex(digest.digest());
            } catch (CancelledException cancelled) {
                throw cancelled;
            } catch (RestartFromZeroException restart) {
                // The server ignored the Range we asked for: whatever is on disk is garbage.
                Files.deleteIfExists(part);
                // A restart does not count as a failure: the counter goes back to 0 and the loop
                // retries at once, without backoff.
                digest.reset();
                received = 0L;
                download.receivedBytes(received);
                consecutiveFailures = 0;
            } catch (IOException | InterruptedException broken) {
                // The size on disk is the truth after a failure, because attempt may have appended
                // part of a body before it broke.
                received = Files.exists(part) ? Files.size(part) : 0L;
                download.receivedBytes(received);
                download.error(String.valueOf(broken.getMessage()));
                // Example: before = 100 MiB and 150 MiB on disk after the failure gives 1; no
                // growth increments the previous count.
                consecutiveFailures = received > before ? 1 : consecutiveFailures + 1;
                if (consecutiveFailures > MAX_CONSECUTIVE_FAILURES) {
                    throw new IOException("Giving up after " + download.attempts() + " attempts: "
                        + broken.getMessage(), broken);
                }
                LOGGER.warnf("Download %s interrupted at %d bytes (%s), retry %d", download.id(),
                    received, broken.getMessage(), consecutiveFailures);
                this.backoff(download, consecutiveFailures);
                // The digest is rebuilt from the file after the wait, so it matches exactly the
                // bytes a resume will append to; this rereads the whole part on every retry.
                digest.reset();
                received = this.seedFromExistingPart(part, digest);
                download.receivedBytes(received);
            }
        }
    }

    /** One HTTP attempt, streaming into the part file. Returns the number of bytes on disk. */
    private long attempt(Download download, Path part, MessageDigest digest, long from)
        throws IOException, InterruptedException {
        // The 12 h timeout bounds the whole request; a stalled stream surfaces as an IOException
        // that fetch retries.
        var builder = HttpRequest.newBuilder()
            .uri(URI.create(this.resolveUrl(download)))
            .timeout(Duration.ofHours(12))
            .header("User-Agent", "inferenceServer/1.0")
            .GET();
        if (from > 0) {
            // Open-ended range: with 5000 bytes on disk this asks for bytes=5000- and expects a
            // 206.
            builder.header("Range", "bytes=" + from + "-");
        }
        @Nullable String token = download.token();
        // A blank or null token sends no Authorization header.
        if (token != null && !token.isBlank()) {
            builder.header("Authorization", "Bearer " + token);
        }
        HttpResponse<InputStream> response = this.http.send(builder.build(),
            HttpResponse.BodyHandlers.ofInputStream());
        int status = response.statusCode();
        // 416 means the requested start lies at or past the end, so the existing bytes are taken
        // as the complete file and the seeded digest is final.
        if (status == 416) {
            response.body().close();
            return from; // the part is already complete
        }
        // A 200 reply to a ranged request carries the file from byte 0; appending it would
        // duplicate the start, so fetch wipes the part and starts over.
        if (status == 200 && from > 0) {
            LOGGER.warnf("Download %s: server ignored Range, restarting from zero", download.id());
            response.body().close();
            throw new RestartFromZeroException();
        }
        // Any other status becomes an IOException, which fetch counts as a failure and retries
        // with backoff.
        if (status != 200 && status != 206) {
            response.body().close();
            throw new IOException("HTTP " + status + " for " + this.resolveUrl(download));
        }
        // Recorded before streaming so that progress can be shown against it, and later used by
        // verifyThenPublish.
        download.totalBytes(this.totalBytes(response, from));
        long received = from;
        byte[] buffer = new byte[BUFFER_SIZE];
        // APPEND with CREATE adds to an existing part or starts a new one; a 0-byte part still
        // gets no Range header because from is 0.
        try (InputStream body = response.body();
            OutputStream out = Files.newOutputStream(part, StandardOpenOption.CREATE,
                StandardOpenOption.WRITE, StandardOpenOption.APPEND)) {
            for (int read = body.read(buffer); read >= 0; read = body.read(buffer)) {
                // The chunk just read is dropped, not written, so the file and the digest stay in
                // step; a resume asks for it again from the size on disk.
                if (download.isCancelled()) {
                    out.flush(); // keep what arrived, a resume will take over
                    throw new CancelledException();
                }
                out.write(buffer, 0, read);
                digest.update(buffer, 0, read);
                received += read;
                // Updated per chunk, so status polls see live progress.
                download.receivedBytes(received);
            }
        }
        return received;
    }

    /** Checks the size reported by the server and moves the part to its final name. */
    private void verifyThenPublish(Download download, Path part, Path target, String digest)
        throws IOException {
        long size = Files.size(part);
        // Read from the last snapshot; null means the server gave no usable size and the check is
        // skipped.
        @Nullable Long expected = download.snapshot().totalBytes();
        if (expected != null && !expected.equals(size)) {
            throw new IOException("Size mismatch: expected " + expected + " bytes, got " + size);
        }
        // The digest is only logged at debug level; it is compared against nothing.
        LOGGER.debugf("Download %s sha256=%s", download.id(), digest);
        // REPLACE_EXISTING lets a new download overwrite an earlier copy of the same file.
        Files.move(part, target, StandardCopyOption.REPLACE_EXISTING);
    }

    private long seedFromExistingPart(Path part, MessageDigest digest) throws IOException {
        // A missing part means a fresh start: 0 bytes and an untouched digest.
        if (!Files.exists(part)) {
            return 0L;
        }
        long total = 0L;
        byte[] buffer = new byte[BUFFER_SIZE];
        try (InputStream in = Files.newInputStream(part)) {
            for (int read = in.read(buffer); read >= 0; read = in.read(buffer)) {
                digest.update(buffer, 0, read);
                total += read;
            }
        }
        return total;
    }

    /**
     * Precedence: the total after the slash in Content-Range, then X-Linked-Size, then
     * Content-Length plus the resume offset; null when none applies. A malformed number throws
     * NumberFormatException, which ends the transfer as FAILED.
     */
    private @Nullable Long totalBytes(HttpResponse<InputStream> response, long from) {
        @Nullable String range = response.headers().firstValue("content-range").orElse(null);
        if (range != null) {
            int slash = range.lastIndexOf("/");
            if (slash >= 0) {
                String tail = range.substring(slash + 1).trim();
                // A total of "*" means unknown, so the code falls through to the next header.
                if (!tail.equals("*")) {
                    return Long.parseLong(tail);
                }
            }
        }
        @Nullable String linked = response.headers().firstValue("x-linked-size").orElse(null);
        if (linked != null) {
            return Long.parseLong(linked.trim());
        }
        @Nullable String length = response.headers().firstValue("content-length").orElse(null);
        if (length != null) {
            // Content-Length covers only the remaining bytes: from = 100 and a length of 900 give
            // 1000.
            return Long.parseLong(length.trim()) + from;
        }
        return null;
    }

    private String resolveUrl(Download download) {
        // The path separator is swapped for slashes so that a path like sub\model.bin on Windows
        // becomes sub/model.bin in the URL; no other character is escaped.
        return this.hub + "/" + download.account() + "/" + download.repository()
            + "/resolve/" + download.revision() + "/"
            + download.relative().toString().replace(File.separator, "/") + "?download=true";
    }

    private void backoff(Download download, int failures) throws CancelledException {
        long millis = FIRST_BACKOFF.toMillis() * (1L << Math.min(failures - 1, 5));
        millis = Math.min(millis, MAX_BACKOFF.toMillis());
        long deadline = System.currentTimeMillis() + millis;
        // Sleeping in 250 ms slices means a cancel takes effect within about a quarter second,
        // instead of after the full delay of up to 60 s.
        while (System.currentTimeMillis() < deadline) {
            if (download.isCancelled()) {
                throw new CancelledException();
            }
            try {
                Thread.sleep(250);
            } catch (InterruptedException stopped) {
                // The interrupt flag is restored before the interruption is turned into a
                // cancellation, so the pool can still see it.
                Thread.currentThread().interrupt();
                throw new CancelledException();
            }
        }
    }

    private MessageDigest newDigest() {
        try {
            return MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException impossible) {
            // SHA-256 must be available on every Java platform, so this branch is not expected to
            // run.
            throw new IllegalStateException(impossible);
        }
    }

    /**
     * Sets no field; only the injecting constructor creates the map, pool and HTTP client.
     */
    public ModelDownloader() {
    }

    /** Signals that a transfer was cancelled. */
    private static final class CancelledException extends RuntimeException {
    }

    /** The server answered 200 instead of honoring our Range: restart from zero. */
    private static final class RestartFromZeroException extends RuntimeException {
    }

}
