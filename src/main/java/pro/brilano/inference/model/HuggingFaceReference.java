package pro.brilano.inference.model;

import org.jspecify.annotations.Nullable;

import pro.brilano.inference.storage.Names;

/**
 * A repository of the Hugging Face hub at one revision.
 *
 * @param account namespace
 * @param repository repository name
 * @param revision branch, tag or commit
 */
record HuggingFaceReference(String account, String repository, String revision) {

    private static final String DEFAULT_REVISION = "main";

    /**
     * @param source {@code account/repository}
     * @param revision the revision, {@code main} when null or blank
     * @throws IllegalArgumentException for anything else than two valid name segments
     */
    static HuggingFaceReference parse(String source, @Nullable String revision) {
        // Limit -1 keeps trailing empty parts, so a/b/ has three parts and is refused rather than
        // read as a/b.
        String[] parts = source.strip().split("/", -1);
        if (parts.length != 2) {
            throw new IllegalArgumentException(
                "Expected a Hugging Face repository as account/repository, got '" + source + "'");
        }
        // Both segments go through Names.segment; a blank revision falls back to main.
        return new HuggingFaceReference(Names.segment(parts[0]), Names.segment(parts[1]),
            revision == null || revision.isBlank() ? DEFAULT_REVISION : revision);
    }
}
