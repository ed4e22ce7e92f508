package pro.brilano.inference.api.model;

import java.util.List;

import org.jspecify.annotations.NonNull;

/**
 * A stored repository and its files.
 *
 * @param account namespace
 * @param repository repository name
 * @param sizeBytes size of all its files
 * @param files its files
 */
public record ModelRepository(String account, String repository, Long sizeBytes, List<@NonNull ModelFile> files) {}
