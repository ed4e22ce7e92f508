package pro.brilano.inference.storage;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipFile;
import org.jspecify.annotations.Nullable;

/** Décompression des archives zip reçues, confinée au répertoire cible. */
public final class Archives {

    /** Bits d'exécution du mode Unix enregistré dans une entrée, et la permission qu'ils donnent. */
    private static final Map<Integer, PosixFilePermission> EXECUTE = Map.of(
            0100, PosixFilePermission.OWNER_EXECUTE,
            0010, PosixFilePermission.GROUP_EXECUTE,
            0001, PosixFilePermission.OTHERS_EXECUTE);

    private Archives() {}

    /**
     * Décompresse `archive` dans `target`, créé au besoin avec ses sous-répertoires, et renvoie le
     * nombre de fichiers écrits. Une entrée dont le chemin sortirait de `target` fait refuser
     * l'archive avant que rien ne soit créé ni écrit. Une entrée enregistrée exécutable le reste,
     * là où le système de fichiers a des permissions POSIX.
     */
    public static int unzip(final Path archive, final Path target) throws IOException {
        final Path root = target.toAbsolutePath().normalize();
        int written = 0;
        try (ZipFile zip = ZipFile.builder().setPath(archive).get()) {
            // Entries are listed once and walked twice: the first pass only checks every path, so
            // a bad archive is refused before any write.
            final List<ZipArchiveEntry> entries = Collections.list(zip.getEntriesInPhysicalOrder());
            for (final ZipArchiveEntry entry : entries) {
                destination(root, entry);
            }
            // Created only after the check, so a refused archive leaves no target directory
            // behind.
            Files.createDirectories(root);
            // Asked once of the target's file system; where it has no POSIX view, execute bits are
            // ignored.
            final boolean posix = Files.getFileAttributeView(root, PosixFileAttributeView.class) != null;
            for (final ZipArchiveEntry entry : entries) {
                final Path destination = destination(root, entry);
                if (entry.isDirectory()) {
                    Files.createDirectories(destination);
                    continue;
                }
                final @Nullable Path parent = destination.getParent();
                if (parent != null) {
                    Files.createDirectories(parent);
                }
                try (InputStream content = zip.getInputStream(entry)) {
                    // An existing file is overwritten, so a second unzip into the same target, or
                    // a later entry with the same name, wins.
                    Files.copy(content, destination, StandardCopyOption.REPLACE_EXISTING);
                }
                if (posix) {
                    keepExecutable(entry, destination);
                }
                // Directory entries are not counted.
                written++;
            }
        }
        return written;
    }

    /** Chemin où l'entrée s'écrit sous `root` ; refusé s'il en sortirait. */
    private static Path destination(final Path root, final ZipArchiveEntry entry) {
        final Path destination = root.resolve(entry.getName()).normalize();
        // Normalizing before the prefix test refuses ../ and absolute names; an entry resolving to
        // the root itself, such as ./, refuses the whole archive.
        if (!destination.startsWith(root) || destination.equals(root)) {
            throw new IllegalArgumentException("Archive entry escapes its target: " + entry.getName());
        }
        return destination;
    }

    /** Ajoute au fichier écrit les bits d'exécution que son entrée porte. */
    private static void keepExecutable(final ZipArchiveEntry entry, final Path file) throws IOException {
        // An entry stored without Unix attributes has mode 0 and gains no bit.
        final int mode = entry.getUnixMode();
        // Copied into a mutable set; execute bits are only added, never removed.
        final Set<PosixFilePermission> permissions = new HashSet<>(Files.getPosixFilePermissions(file));
        for (final Map.Entry<Integer, PosixFilePermission> bit : EXECUTE.entrySet()) {
            if ((mode & bit.getKey()) != 0) {
                permissions.add(bit.getValue());
            }
        }
        Files.setPosixFilePermissions(file, permissions);
    }
}
