package pro.brilano.inference.storage;

import java.nio.file.Path;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

import org.jspecify.annotations.NonNull;

/**
 * Validation des noms placés dans le système de fichiers et des chemins relatifs.
 *
 * <p>Certains caractères sont interdits et certains noms réservés (CON, NUL…) : on valide donc un
 * jeu de caractères portable plutôt que de dépendre du système de fichiers courant.
 */
public final class Names {

    private static final String BACKSLASH = "\\";
    /**
     * Control characters, the characters <>:"/\|?*, and both path separators.
     */
    private static final Pattern FORBIDDEN = Pattern.compile("[\\x00-\\x1F<>:\"/\\\\|?*]");
    private static final Set<@NonNull String> RESERVED =
            Set.of("CON", "PRN", "AUX", "NUL", "COM1", "COM2", "COM3", "COM4", "COM5",
                    "COM6", "COM7", "COM8", "COM9", "LPT1", "LPT2", "LPT3", "LPT4", "LPT5",
                    "LPT6", "LPT7", "LPT8", "LPT9");
    private static final int MAX_LENGTH = 128;

    private Names() {}

    /** Valide un nom de fichier ou de répertoire (un segment, sans séparateur) et le renvoie. */
    public static String segment(final String value) {
        // Rejects blank or over-128-character names, forbidden characters, "." and "..", and
        // trailing dots or spaces. Reserved device names are rejected whatever their case or
        // extension.
        if (value.isBlank()
                || value.length() > MAX_LENGTH
                || FORBIDDEN.matcher(value).find()
                || ".".equals(value)
                || "..".equals(value)
                || value.endsWith(".")
                || value.endsWith(" ")
                || RESERVED.contains(stem(value))) {
            throw new IllegalArgumentException("Invalid name: '" + value + "'");
        }
        return value;
    }

    // Nom réservé : la partie avant la première extension, en majuscules.
    private static String stem(final String value) {
        // Example: "con.txt" and "Nul.tar.gz" give "CON" and "NUL", both reserved.
        final var dot = value.indexOf('.');
        return (dot < 0 ? value : value.substring(0, dot)).toUpperCase(Locale.ROOT);
    }

    /** Valide un chemin relatif (segments séparés par `/`) et le renvoie normalisé. */
    public static Path relative(final String value) {
        // Backslashes become slashes, so "a\b" is checked as two segments.
        final var slashed = value.replace(BACKSLASH, "/");
        // A colon is rejected here so that drive-letter forms such as "C:x" never reach Path.of.
        if (slashed.isBlank() || slashed.startsWith("/") || slashed.contains(":")) {
            throw new IllegalArgumentException("Invalid relative path: '" + value + "'");
        }
        for (final var part : slashed.split("/")) {
            // Empty parts come from repeated or trailing slashes ("a//b") and are dropped by
            // Path.of, so they are not validated.
            if (!part.isEmpty()) {
                segment(part);
            }
        }
        final var relative = Path.of(slashed).normalize();
        if (relative.isAbsolute()
                || relative.getNameCount() == 0
                || relative.startsWith("..")) {
            throw new IllegalArgumentException("Invalid relative path: '" + value + "'");
        }
        return relative;
    }

    /**
     * Résout `relative` sous `root` et vérifie qu'il y reste confiné. `relative` doit déjà être
     * validé par {@link #relative(String)}.
     */
    public static Path resolveInside(final Path root, final Path relative) {
        // The root is normalized as well; otherwise a root containing "." or ".." could fail
        // startsWith even for a contained path.
        final var resolved = root.resolve(relative).normalize();
        if (!resolved.startsWith(root.normalize())) {
            throw new IllegalArgumentException("Path escapes its root: '" + relative + "'");
        }
        return resolved;
    }
}
