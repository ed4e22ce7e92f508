package pro.brilano.inference.configuration;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.eclipse.microprofile.config.spi.ConfigSource;
import org.jspecify.annotations.Nullable;

/// The machine's own configuration file, `config/application.properties` under the launch
/// directory, read literally: no escape is interpreted, so a Windows path written with single
/// backslashes (`inference.models=C:\AI\models`) arrives whole instead of losing them.
///
/// Quarkus reads the same file at ordinal 260 with the escapes of a properties file; this source
/// sits above it, so its reading wins, and below the environment (300). With no file it holds
/// nothing.
public class LiteralPropertiesConfigSource implements ConfigSource {

    private static final Path FILE = Path.of("config", "application.properties");

    /**
     * Must stay between Quarkus's reading of the same file at 260 and the environment at 300, or
     * the wrong reading wins.
     */
    private static final int ORDINAL = 270;

    private final Path file;

    private final Map<String, String> properties;

    /// Reads the file under the directory the server is launched from.
    public LiteralPropertiesConfigSource() {
        // Resolved against the working directory, so the file that counts depends on where the
        // server is launched.
        this.file = Path.of("").toAbsolutePath().resolve(FILE);
        this.properties = read(this.file);
    }

    @Override
    public Set<String> getPropertyNames() {
        return properties.keySet();
    }

    @Override
    public @Nullable String getValue(final String propertyName) {
        return properties.get(propertyName);
    }

    @Override
    public String getName() {
        return "LiteralPropertiesConfigSource[" + file + "]";
    }

    @Override
    public int getOrdinal() {
        return ORDINAL;
    }

    /// Blank lines and comments (`#`, `!`) are skipped; key and value are split at the first `=`
    /// or `:` and trimmed, and a line with neither is a key with an empty value.
    private static Map<String, String> read(final Path file) {
        final Map<String, String> found = new HashMap<>();
        // A missing file, or a directory at that path, gives an empty source rather than an error.
        if (!Files.isRegularFile(file)) {
            return found;
        }
        try {
            for (final String raw : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                final String line = raw.strip();
                if (line.isEmpty() || line.startsWith("#") || line.startsWith("!")) {
                    continue;
                }
                final int equals = line.indexOf('=');
                final int colon = line.indexOf(':');
                final int separator = equals < 0 ? colon : colon < 0 ? equals : Math.min(equals, colon);
                if (separator < 0) {
                    found.put(line, "");
                } else {
                    // A key repeated on a later line overwrites the earlier value.
                    found.put(line.substring(0, separator).strip(), line.substring(separator + 1).strip());
                }
            }
        } catch (final IOException unreadable) {
            // An existing file that cannot be read fails the construction of this source instead
            // of being skipped.
            throw new UncheckedIOException("Could not read " + file, unreadable);
        }
        return found;
    }
}
