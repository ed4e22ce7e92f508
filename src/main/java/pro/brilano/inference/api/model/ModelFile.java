package pro.brilano.inference.api.model;

import java.time.Instant;

/**
 * A stored model file.
 *
 * @param path path inside its repository, with forward slashes
 * @param sizeBytes size on disk
 * @param modifiedAt last modification
 */
public record ModelFile(String path, Long sizeBytes, Instant modifiedAt) {}
