package pro.brilano.inference.api.model;

/** Where a transfer stands. */
public enum DownloadState {
    /** Waiting for a free worker. */
    PENDING,
    /** Transferring, or waiting before its next attempt. */
    RUNNING,
    /** The file is in place. */
    COMPLETED,
    /** Given up; the error says why. */
    FAILED,
    /** Stopped on request; the part file stays for a later resume. */
    CANCELLED
}
