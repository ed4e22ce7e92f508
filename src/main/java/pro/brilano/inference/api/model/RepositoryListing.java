package pro.brilano.inference.api.model;

import java.util.List;

import org.jspecify.annotations.NonNull;

/**
 * The files of a remote repository at one revision.
 *
 * @param account namespace
 * @param repository repository name
 * @param revision branch, tag or commit
 * @param files every file, folders left out
 */
public record RepositoryListing(
        String account, String repository, String revision, List<@NonNull RepositoryFile> files) {}
