package pro.brilano.inference.api.model;

import org.jspecify.annotations.Nullable;

/**
 * A transfer as it stands at the time of the call. The token it uses is never shown.
 *
 * @param id transfer id, {@code dl-N}
 * @param account namespace of the repository
 * @param repository repository name
 * @param path path of the file inside the repository
 * @param revision branch, tag or commit
 * @param state where it stands
 * @param receivedBytes bytes on disk so far
 * @param totalBytes size of the whole file, {@code null} while unknown
 * @param attempts requests made so far
 * @param error the last error met, if any
 */
public record DownloadInfo(
        String id,
        String account,
        String repository,
        String path,
        String revision,
        DownloadState state,
        Long receivedBytes,
        @Nullable Long totalBytes,
        Integer attempts,
        @Nullable String error) {}
