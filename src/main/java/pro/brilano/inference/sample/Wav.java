package pro.brilano.inference.sample;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.jspecify.annotations.Nullable;

/**
 * Lecture légère de l'en-tête WAV pour relever le format et la durée d'une sample. Ne lit que les
 * premiers octets : on ne charge jamais le signal complet en mémoire juste pour ces informations.
 */
public final class Wav {

    /** Format PCM relevé dans l'en-tête d'un WAV. */
    public record Format(Integer sampleRate, Integer channels, Integer bitsPerSample, Integer durationMillis) {}

    private static final int HEADER_BYTES = 12;
    private static final int CHUNK_HEADER_BYTES = 8;
    private static final int MAX_SCAN_BYTES = 1024 * 1024;

    private Wav() {}

    /** Lit le format du fichier WAV, ou `null` si l'en-tête est absent ou illisible. */
    public static @Nullable Format read(final Path file) throws IOException {
        final var size = Files.size(file);
        // Cap the read at 1 MiB so a large file only costs its first megabyte; smaller files are
        // read whole.
        final var head = new byte[(int) Math.min(size, MAX_SCAN_BYTES)];
        try (final InputStream stream = Files.newInputStream(file)) {
            // readNBytes may return fewer bytes than asked for; under 12 bytes there is no
            // RIFF/WAVE header.
            final var read = stream.readNBytes(head, 0, head.length);
            if (read < HEADER_BYTES) {
                return null;
            }
        }
        final var buffer = ByteBuffer.wrap(head).order(ByteOrder.LITTLE_ENDIAN);
        // Offsets 0 and 8 hold the RIFF and WAVE tags; offset 4 holds the RIFF size, which is not
        // used.
        if (!tag(buffer, 0).equals("RIFF") || !tag(buffer, 8).equals("WAVE")) {
            return null;
        }
        int channels = 0;
        int sampleRate = 0;
        int bitsPerSample = 0;
        long dataBytes = 0;
        int offset = HEADER_BYTES;
        // Each chunk is an 8-byte header (4-byte id, 4-byte little-endian size) followed by its
        // payload. Scanning stops at the first chunk whose header does not fit in the bytes read.
        while (offset + CHUNK_HEADER_BYTES <= head.length) {
            final var id = tag(buffer, offset);
            // Chunk sizes are unsigned 32-bit, so they are widened to long to avoid negative
            // sizes.
            final var chunkSize = Integer.toUnsignedLong(buffer.getInt(offset + 4));
            final var payload = offset + CHUNK_HEADER_BYTES;
            // The fmt fields read here need 16 bytes of payload; a truncated fmt chunk is skipped,
            // which leaves the format fields at zero.
            if (id.equals("fmt ") && payload + 16 <= head.length) {
                channels = Short.toUnsignedInt(buffer.getShort(payload + 2));
                sampleRate = buffer.getInt(payload + 4);
                bitsPerSample = Short.toUnsignedInt(buffer.getShort(payload + 14));
            } else if (id.equals("data")) {
                dataBytes = chunkSize;
                break;
            }
            // Taille de bloc non signée : on s'arrête si le bloc suivant sort de la zone lue.
            final long next = payload + chunkSize + (chunkSize % 2);
            if (next > head.length) {
                break;
            }
            offset = (int) next;
        }
        // A missing or zero fmt field means no usable format, so null is returned.
        if (sampleRate <= 0 || channels <= 0 || bitsPerSample <= 0) {
            return null;
        }
        // Example: 44100 Hz × 2 channels × (16 / 8) = 176400 bytes/s, so 352800 data bytes give
        // 2000 ms. Below 8 bits, integer division gives 0 bytes per sample and a duration of 0.
        final var bytesPerSecond = (long) sampleRate * channels * (bitsPerSample / 8);
        final var durationMillis =
                bytesPerSecond == 0 ? 0 : Math.toIntExact(dataBytes * 1000L / bytesPerSecond);
        return new Format(sampleRate, channels, bitsPerSample, durationMillis);
    }

    /**
     * Reads a 4-byte chunk id at `offset` as ASCII; the caller ensures the 4 bytes are within the
     * buffer.
     */
    private static String tag(final ByteBuffer buffer, final int offset) {
        final var tag = new byte[4];
        for (var index = 0; index < 4; index++) {
            tag[index] = buffer.get(offset + index);
        }
        return new String(tag, StandardCharsets.US_ASCII);
    }
}
