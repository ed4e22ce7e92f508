package pro.brilano.inference.sample;

import com.fasterxml.jackson.databind.ObjectMapper;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.sample.SampleInfo;
import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.storage.Directories;
import pro.brilano.inference.storage.Names;

/// A stored voice reference: one folder per sample, under the voice-samples root the configuration
/// names. In the tree
///
/// ```
/// <samples>/<id>/sample.json
/// <samples>/<id>/audio.wav
/// ```
///
/// The recording must be a WAV, since the engines read wave files; it is checked at ingest and
/// refused otherwise.
@ApplicationScoped
public class SampleService {
    private static final String AUDIO = "audio.wav";
    private static final String DESCRIPTOR = "sample.json";
    /**
     * Slugs are cut to this many characters, so derived folder names stay bounded.
     */
    private static final int MAX_SLUG_LENGTH = 48;

    /// What the service writes: the descriptor minus what is provable from the audio itself
    /// (bytes, duration). Timestamps from the server's own clock, never the caller's.
    public record Stored(String label, String transcript, @Nullable String language,
                         Instant createdAt, Instant updatedAt) {}

    private Configuration configuration;
    private ObjectMapper mapper;

    @Inject
    public SampleService(Configuration configuration, ObjectMapper mapper) {
        this.configuration = configuration;
        this.mapper = mapper;
    }

    /// Every sample folder that has a descriptor. A folder that lost its descriptor is skipped:
    /// half a sample is not a sample.
    public List<@NonNull SampleInfo> list() throws IOException {
        Path root = root();
        List<@NonNull SampleInfo> found = new ArrayList<>();
        for (Path directory : Directories.childDirectories(root)) {
            // Files.isRegularFile excludes a directory named sample.json.
            if (Files.isRegularFile(directory.resolve(DESCRIPTOR)))
                found.add(describe(directory.getFileName().toString()));
        }

        // The list is returned unmodifiable, so callers cannot alter the result.
        return List.copyOf(found);
    }

    public SampleInfo get(String id) throws IOException {
        return describe(Names.segment(id));
    }

    /// Where the recording sits, for a caller able to listen.
    public Path audio(String id) {
        // Names.segment and resolveInside keep the id confined to one folder under the samples
        // root.
        Path file = directory(Names.segment(id)).resolve(AUDIO);
        if (!Files.isRegularFile(file))
            throw new IllegalArgumentException("Unknown sample: " + id);
        return file;
    }

    /// A missing or blank `id` derives the identifier from the label, adding `-2`, `-3`, ... on
    /// collision; a given `id` is used as is, replacing the recording stored there and keeping its
    /// creation time.
    public SampleInfo store(@Nullable String id, String label, String transcript, @Nullable String language,
                            Path uploaded) throws IOException {
        if (label.isBlank())
            throw new IllegalArgumentException("A sample needs a label.");

        // Only a readable WAV is accepted.
        if (Wav.read(uploaded) == null)
            throw new IllegalArgumentException("That file is not a WAV recording. Convert it first: " +
                    "the engines read wave files.");

        // A given id is reused as it stands, so pushing to an existing id overwrites its
        // recording.
        String identifier = id == null || id.isBlank() ? freeIdentifier(label) : Names.segment(id);
        Path directory = directory(identifier);
        // The folder must exist before the copy, or Files.copy fails on a new sample.
        Files.createDirectories(directory);
        // The recording is written before the descriptor. If writing the descriptor fails, the
        // folder holds audio without a descriptor, and list and get treat it as unknown.
        Files.copy(uploaded, directory.resolve(AUDIO), StandardCopyOption.REPLACE_EXISTING);

        // The old descriptor is read after the copy, only to carry over createdAt. A new sample
        // takes now for both timestamps.
        Stored descriptor = readDescriptor(directory);
        Instant now = Instant.now();
        write(directory, new Stored(label, transcript, language,
                descriptor == null ? now : descriptor.createdAt(), now));

        return describe(identifier);
    }

    /// A replacement of the text by its named fields, never the recording (push is that): `null` keeps what was
    /// stored.
    public SampleInfo update(String id, @Nullable String label, @Nullable String transcript,
                             @Nullable String language) throws IOException {
        String identifier = Names.segment(id);
        Path directory = directory(identifier);
        Stored descriptor = readDescriptor(directory);
        if (descriptor == null)
            throw new IllegalArgumentException("Unknown sample: " + id);

        // The empty string is kept as a value; only null falls back to the stored field, so a
        // caller can blank a transcript.
        write(directory, new Stored(label == null ? descriptor.label() : label,
                transcript == null ? descriptor.transcript() : transcript,
                language == null ? descriptor.language() : language,
                descriptor.createdAt(), Instant.now()));

        return describe(identifier);
    }

    /// The folder wiped whole, recording included. `true` when something was there.
    public Boolean remove(String id) throws IOException {
        Path directory = directory(Names.segment(id));
        // A missing folder returns false instead of throwing, so remove is idempotent.
        if (!Files.isDirectory(directory)) return false;

        Directories.deleteRecursively(directory);
        return true;
    }

    /// A sample stands only with its descriptor: a folder without one is an unknown sample.
    private SampleInfo describe(String id) throws IOException {
        Path directory = directory(id);
        Stored descriptor = readDescriptor(directory);
        if (descriptor == null)
            throw new IllegalArgumentException("Unknown sample: " + id);

        Path audio = directory.resolve(AUDIO);
        // The size and format come from the file on disk, not the descriptor. Missing audio gives
        // size 0 and null duration and rate.
        long size = Files.isRegularFile(audio) ? Files.size(audio) : 0L;
        Wav.Format format = Files.isRegularFile(audio) ? Wav.read(audio) : null;

        return new SampleInfo(id, descriptor.label(), descriptor.transcript(), descriptor.language(),
                size, format == null ? null : format.durationMillis(),
                format == null ? null : format.sampleRate(),
                descriptor.createdAt(), descriptor.updatedAt());
    }

    private @Nullable Stored readDescriptor(Path directory) throws IOException {
        Path descriptor = directory.resolve(DESCRIPTOR);
        if (!Files.isRegularFile(descriptor)) return null;

        // A descriptor that Jackson cannot parse raises an IOException here, instead of being
        // treated as absent.
        return mapper.readValue(descriptor.toFile(), Stored.class);
    }

    private void write(Path directory, Stored descriptor) throws IOException {
        // The write replaces the whole descriptor file, so Stored must hold every field kept on
        // disk.
        mapper.writerWithDefaultPrettyPrinter().writeValue(directory.resolve(DESCRIPTOR).toFile(), descriptor);
    }

    private String freeIdentifier(String label) {
        String base = slug(label);
        if (!Files.exists(directory(base))) return base;
        // The suffixes run from 2 to 999. For example, "Hello World" gives "hello-world", then
        // "hello-world-2". Once all are taken, the label is refused.
        for (int suffix = 2; suffix < 1000; suffix++) {
            String candidate = base + "-" + suffix;
            // Checking for an existing folder and creating it are separate steps, so two
            // concurrent pushes with the same label can pick the same candidate.
            if (!Files.exists(directory(candidate))) return candidate;
        }
        throw new IllegalStateException("Too many samples named " + base);
    }

    private String slug(String label) {
        StringBuilder slug = new StringBuilder();
        // Lowercasing with the ROOT locale keeps the slug independent of the host locale.
        for (char character : label.toLowerCase(Locale.ROOT).toCharArray()) {
            if (Character.isLetterOrDigit(character))
                slug.append(character);
            else if (!slug.isEmpty() && slug.charAt(slug.length() - 1) != '-')
                slug.append('-');
        }

        // The cut at 48 characters comes before the trimming, so it leaves no trailing dash.
        if (slug.length() > MAX_SLUG_LENGTH) slug.setLength(MAX_SLUG_LENGTH);
        while (!slug.isEmpty() && slug.charAt(slug.length() - 1) == '-') slug.setLength(slug.length() - 1);
        // A label with no letter or digit, such as "!!!", falls back to "sample".
        return slug.isEmpty() ? "sample" : slug.toString();
    }

    private Path directory(String id) {
        return Names.resolveInside(root(), Path.of(id));
    }

    private Path root() {
        Path samples = configuration.samples();
        // When no samples root is configured, every operation fails here, including list.
        if (samples == null)
            throw new IllegalStateException("inference.samples is not configured: this host keeps no voice samples.");

        return samples;
    }

    /**
     * This no-argument constructor leaves configuration and mapper null. Only the proxy subclass
     * calls it, and the proxy forwards every method rather than using these fields.
     */
    public SampleService() {}
}
