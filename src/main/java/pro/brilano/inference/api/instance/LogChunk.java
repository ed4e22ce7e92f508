package pro.brilano.inference.api.instance;

import java.util.List;

import org.jspecify.annotations.NonNull;

/**
 * A window of an instance's log, complete lines only while its process runs.
 *
 * @param id instance id
 * @param lines the lines of the window
 * @param fromOffset byte offset the window starts at
 * @param nextOffset byte offset to resume from
 * @param sizeBytes size of the log when it was read
 * @param running whether the process was alive when the log was read
 */
public record LogChunk(
        String id,
        List<@NonNull String> lines,
        Long fromOffset,
        Long nextOffset,
        Long sizeBytes,
        Boolean running) {}
