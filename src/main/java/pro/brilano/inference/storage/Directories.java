package pro.brilano.inference.storage;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/** Outils sur les arbres de fichiers : taille cumulée, listage, suppression récursive. */
public final class Directories {

    private Directories() {}

    /** Taille cumulée des fichiers sous `directory` (ou taille du fichier s'il n'est pas un répertoire). */
    public static Long size(final Path directory) throws IOException {
        if (!Files.isDirectory(directory)) {
            return Files.exists(directory) ? Files.size(directory) : 0L;
        }
        // Single-element array, because the anonymous visitor cannot assign a captured local.
        final long[] total = {0L};
        Files.walkFileTree(
                directory,
                new SimpleFileVisitor<>() {
                    @Override
                    public FileVisitResult visitFile(final Path file, final BasicFileAttributes attributes) {
                        // Only files are counted; directory entries add nothing.
                        total[0] += attributes.size();
                        return FileVisitResult.CONTINUE;
                    }
                });
        return total[0];
    }

    /** Fichiers réguliers sous `directory`, triés. Vide si `directory` n'est pas un répertoire. */
    public static List<@NonNull Path> filesUnder(final Path directory) throws IOException {
        if (!Files.isDirectory(directory)) {
            return List.of();
        }
        try (Stream<Path> walk = Files.walk(directory)) {
            return walk.filter(Files::isRegularFile).sorted().toList();
        }
    }

    /** Sous-répertoires directs de `directory`, triés. Vide si `directory` n'est pas un répertoire. */
    public static List<@NonNull Path> childDirectories(final Path directory) throws IOException {
        if (!Files.isDirectory(directory)) {
            return List.of();
        }
        try (Stream<Path> children = Files.list(directory)) {
            return children.filter(Files::isDirectory).sorted().toList();
        }
    }

    /** Supprime `target` et tout son contenu s'il existe. */
    public static void deleteRecursively(final Path target) throws IOException {
        // A missing target is a no-op rather than an error.
        if (!Files.exists(target)) {
            return;
        }
        // The walk is collected in full and closed before deleting, so the tree is not modified
        // while it is being walked.
        final List<@NonNull Path> ordered = new ArrayList<>();
        try (Stream<Path> walk = Files.walk(target)) {
            // Reverse path order puts children before their parent, so each directory is empty
            // when it is deleted.
            walk.sorted(Comparator.reverseOrder()).forEach(ordered::add);
        }
        for (final Path path : ordered) {
            Files.deleteIfExists(path);
        }
    }

    /** Remonte `start` vers `root` en supprimant chaque répertoire devenu vide (sans jamais toucher `root`). */
    public static void deleteEmptyParents(final Path start, final Path root) throws IOException {
        @Nullable Path current = start;
        // Stop at `root` itself, or at any path outside it, so nothing at or above `root` is
        // removed.
        while (current != null && current.startsWith(root) && !current.equals(root)) {
            try (Stream<Path> children = Files.list(current)) {
                // The first non-empty directory ends the walk upward; its ancestors are left
                // untouched.
                if (children.findAny().isPresent()) {
                    return;
                }
            }
            Files.deleteIfExists(current);
            // getParent returns null past the top of a relative path, which ends the loop.
            current = current.getParent();
        }
    }
}
