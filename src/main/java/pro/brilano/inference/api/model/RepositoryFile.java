package pro.brilano.inference.api.model;

import org.jspecify.annotations.Nullable;

/**
 * A file of a remote repository.
 *
 * @param path path inside the repository
 * @param sizeBytes size announced by the hub
 * @param sha256 SHA-256 announced by the hub for large files, or {@code null}
 * @param downloaded whether a file is already stored at that path
 */
public record RepositoryFile(String path, Long sizeBytes, @Nullable String sha256, Boolean downloaded) {}
