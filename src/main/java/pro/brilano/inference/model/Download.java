/*
 * Holds the progress of one transfer, shared between the worker that writes it and the request
 * threads that read it. Every changing field is volatile, so a reader sees each latest write
 * without a lock. snapshot reads them one at a time, so one snapshot may mix values from slightly
 * different moments. Cancelling only raises a flag that the worker has to poll.
 */
package pro.brilano.inference.model;

import java.io.File;
import java.nio.file.Path;

import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.model.DownloadInfo;
import pro.brilano.inference.api.model.DownloadState;

/**
 * The state of one transfer, written by its worker and read by the request threads. It starts
 * PENDING; a cancellation is a request the worker honours at its next check.
 */
final class Download {

    private final String id;
    private final String account;
    private final String repository;
    private final Path relative;
    private final String revision;
    /**
     * Kept for the transfer's requests; snapshot leaves it out, so it never reaches a
     * DownloadInfo.
     */
    private final @Nullable String token;

    private volatile DownloadState state = DownloadState.PENDING;
    private volatile long receivedBytes = 0L;
    /**
     * Stays null until set, which DownloadInfo reports as an unknown size.
     */
    private volatile @Nullable Long totalBytes;
    private volatile int attempts = 0;
    private volatile @Nullable String error;
    private volatile boolean cancelled = false;

    Download(String id, String account, String repository, Path relative, String revision,
        @Nullable String token) {
        this.id = id;
        this.account = account;
        this.repository = repository;
        this.relative = relative;
        this.revision = revision;
        this.token = token;
    }

    String id() {
        return this.id;
    }

    String account() {
        return this.account;
    }

    String repository() {
        return this.repository;
    }

    Path relative() {
        return this.relative;
    }

    String revision() {
        return this.revision;
    }

    @Nullable String token() {
        return this.token;
    }

    DownloadState state() {
        return this.state;
    }

    void state(DownloadState state) {
        this.state = state;
    }

    /** Sets the terminal state. */
    void finish(DownloadState state) {
        this.state = state;
    }

    long receivedBytes() {
        return this.receivedBytes;
    }

    void receivedBytes(long receivedBytes) {
        this.receivedBytes = receivedBytes;
    }

    void totalBytes(@Nullable Long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * Synchronized because the increment is a read then a write, which volatile alone does not
     * make atomic.
     */
    synchronized void countAttempt() {
        this.attempts = this.attempts + 1;
    }

    int attempts() {
        return this.attempts;
    }

    void error(String error) {
        this.error = error;
    }

    void cancel() {
        this.cancelled = true;
    }

    boolean isCancelled() {
        return this.cancelled;
    }

    DownloadInfo snapshot() {
        // The path is reported with forward slashes, so a Windows path such as a\b.gguf becomes
        // a/b.gguf.
        return new DownloadInfo(this.id, this.account, this.repository,
            this.relative.toString().replace(File.separator, "/"), this.revision, this.state,
            this.receivedBytes, this.totalBytes, this.attempts, this.error);
    }
}
