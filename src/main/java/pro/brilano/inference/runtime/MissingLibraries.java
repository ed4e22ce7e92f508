package pro.brilano.inference.runtime;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Static analysis of a Windows executable's import closure: walks every
 * imported `.dll` transitively, following both the plain and the
 * delay-import tables, and reports the ones that can be found neither in the
 * executable's folder, nor in the Windows directories, nor on `PATH`.
 * Nothing runs — only the import tables in the PE headers are read.
 *
 * <h2>What is not reported</h2>
 * Virtual API-set contracts (`api-ms-win-*`, `ext-ms-win-*`). DLLs resolved
 * under `%SystemRoot%` count as found, and their own imports are not
 * followed.
 */
public final class MissingLibraries {

    /**
     * Imports resolved by the API Schema loader to the real implementation DLL
     * that exports it — there is no file literally named like that to find.
     */
    private static final Set<String> VIRTUAL_PREFIXES = Set.of("api-ms-win-", "ext-ms-win-");

    /**
     * Safety valve: the scan stops once this many import names were visited.
     */
    private static final int MAX_VISITED = 400;

    private MissingLibraries() {
    }

    /**
     * The verdict of a scan. {@link #missing} holds the unresolvable imports
     * as the PE header spells them; {@link #checked} holds every import name
     * considered, lowercased, resolved and virtual ones included.
     */
    public record Report(List<String> missing, List<String> checked) {
    }

    /**
     * Scans the closure of imports reachable from an executable.
     *
     * @param executable the executable whose folder is searched first
     */
    public static Report of(final Path executable) {
        // getParent is null only for a root path; searchPath then starts at System32.
        var directory = executable.toAbsolutePath().getParent();
        var searchPath = searchPath(directory);
        // Lowercased keys, so imports differing only in case are scanned once; insertion order is
        // kept for the report.
        var visited = new LinkedHashSet<String>();
        var missing = new LinkedHashSet<String>();
        var pending = new ArrayDeque<Path>();
        pending.add(executable);
        // Breadth-first walk; stops early once MAX_VISITED names were seen, so a huge closure
        // yields a partial report.
        while (!pending.isEmpty() && visited.size() < MAX_VISITED) {
            var binary = pending.poll();
            for (var imported : importsOf(binary)) {
                var key = imported.toLowerCase(Locale.ROOT);
                // Virtual names are still recorded in visited, so they show in checked but are
                // never resolved.
                if (!visited.add(key) || isVirtual(key)) {
                    continue;
                }
                var resolved = resolve(imported, searchPath);
                if (resolved == null) {
                    // The original spelling is kept for the report; a name is missing only once,
                    // as visited filters repeats.
                    missing.add(imported);
                    continue;
                }
                // System DLLs count as found but are not queued, keeping the walk out of the OS
                // closure.
                if (!isSystem(resolved)) {
                    pending.add(resolved);
                }
            }
        }
        return new Report(List.copyOf(missing), List.copyOf(visited));
    }

    /**
     * {@code true} when {@code library} lives under {@code %SystemRoot%} – the
     * OS's own DLLs, whose imports are not followed.
     *
     * @param library the DLL that {@link #resolve} settled on
     */
    private static boolean isSystem(final Path library) {
        // Falls back to C:\Windows when SystemRoot is unset; both sides are normalized so a path
        // like C:\Windows\.\System32 still matches.
        var root = Path.of(System.getenv().getOrDefault("SystemRoot", "C:\\Windows"));
        return library.toAbsolutePath().normalize().startsWith(root.toAbsolutePath().normalize());
    }

    private static Set<String> importsOf(final Path binary) {
        try {
            // The executable itself goes through here too, so an unreadable executable gives an
            // empty report.
            return PeImports.of(binary);
        } catch (IOException | IndexOutOfBoundsException unreadable) {
            // A file that cannot be read or parsed contributes no imports
            return Set.of();
        }
    }

    private static boolean isVirtual(final String name) {
        for (var prefix : VIRTUAL_PREFIXES) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * First directory holding a regular file of that name wins, following searchPath order;
     * directories named like the DLL are skipped.
     */
    private static @Nullable Path resolve(final String name, final List<Path> searchPath) {
        for (var directory : searchPath) {
            try {
                var candidate = directory.resolve(name);
                if (Files.isRegularFile(candidate)) {
                    return candidate;
                }
            } catch (InvalidPathException ignored) {
                // An import name the filesystem cannot hold resolves nowhere
            }
        }
        return null;
    }

    /**
     * The directories searched, in order: application folder, System32,
     * SysWOW64, Windows root, then `PATH`.
     *
     * @param directory executable's folder (the application directory)
     */
    private static List<Path> searchPath(final @Nullable Path directory) {
        // Order matters: an application-local copy shadows the system one, matching the search
        // order documented above.
        var places = new ArrayList<Path>();
        if (directory != null) {
            places.add(directory);
        }
        var root = System.getenv().getOrDefault("SystemRoot", "C:\\Windows");
        places.add(Path.of(root, "System32"));
        places.add(Path.of(root, "SysWOW64"));
        places.add(Path.of(root));
        // Splits on ";" as Windows PATH does; empty and blank entries from doubled separators are
        // skipped.
        for (var entry : System.getenv().getOrDefault("PATH", "").split(";")) {
            if (!entry.isBlank()) {
                try {
                    places.add(Path.of(entry.trim()));
                } catch (InvalidPathException ignored) {
                    // A malformed PATH entry points nowhere and is skipped
                }
            }
        }
        return places;
    }

}
