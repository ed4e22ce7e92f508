package pro.brilano.inference.runtime;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.inject.Inject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.runtime.RuntimeSummary;
import pro.brilano.inference.api.runtime.RuntimeVersion;
import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.storage.Archives;
import pro.brilano.inference.storage.Directories;
import pro.brilano.inference.storage.Names;

@ApplicationScoped
public class RuntimeService {

    /**
     * Not final, as the no-argument constructor leaves it null.
     */
    private Configuration configuration;

    @Inject
    public RuntimeService(
            final Configuration configuration
    ) {
        this.configuration = configuration;
    }

    /**
     * Installs (or replaces) a runtime version from a zip archive.
     *
     * @param id the runtime id (engine)
     * @param version the version
     * @param archive the zip archive
     */
    public RuntimeVersion install(final String id, final String version, final Path archive)
            throws IOException {
        var target = directory(id, version);
        // The archive is unpacked into a folder of its own first, so a push that fails leaves any
        // previous install of the same version as it was.
        var staging = Files.createTempDirectory(configuration.runtimes(), ".push-");
        try {
            var written = Archives.unzip(archive, staging);
            if (written == 0) {
                // An archive that wrote nothing leaves no empty version folder behind.
                throw new IllegalArgumentException("Archive contained no files");
            }
            // Any previous install of the same version is then wiped, so the result is a
            // replacement, not a merge.
            Directories.deleteRecursively(target);
            Files.createDirectories(target.getParent());
            Files.move(staging, target);
        } finally {
            Directories.deleteRecursively(staging);
        }
        return describeVersion(id, version, target);
    }

    public List<RuntimeSummary> list() throws IOException {
        var summaries = new ArrayList<RuntimeSummary>();
        for (var runtimeDir : Directories.childDirectories(configuration.runtimes())) {
            var id = runtimeDir.getFileName().toString();
            var versions = new ArrayList<RuntimeVersion>();
            for (var versionDir : Directories.childDirectories(runtimeDir)) {
                // Folder names are reported as found on disk, not as passed to install.
                versions.add(describeVersion(id, versionDir.getFileName().toString(), versionDir));
            }
            summaries.add(new RuntimeSummary(id, versions));
        }
        return summaries;
    }

    /**
     * Removes an installed runtime version and prunes empty parent folders
     * up to the runtimes root.
     *
     * @return whether something was actually deleted
     */
    public Boolean remove(final String id, final String version) throws IOException {
        var target = directory(id, version);
        if (!Files.isDirectory(target)) {
            return false;
        }
        Directories.deleteRecursively(target);
        var parent = target.getParent();
        if (parent != null) {
            // Pruning stops at the runtimes root, which itself is kept.
            Directories.deleteEmptyParents(parent, configuration.runtimes());
        }
        return true;
    }

    public Path directory(final String id, final String version) {
        // Both parts go through Names.segment before becoming path segments.
        return configuration.runtimes().resolve(Names.segment(id)).resolve(Names.segment(version));
    }

    /**
     * @throws IllegalArgumentException when the version is not installed
     */
    public Path existingDirectory(final String id, final String version) {
        var target = directory(id, version);
        if (!Files.isDirectory(target)) {
            throw new IllegalArgumentException("Unknown runtime: " + id + " " + version);
        }
        return target;
    }

    private RuntimeVersion describeVersion(final String id, final String version, final Path target)
            throws IOException {
        var attributes = Files.readAttributes(target, BasicFileAttributes.class);
        // Timestamp comes from the version folder's own last-modified time.
        var count = Directories.filesUnder(target).size();
        return new RuntimeVersion(
                id, version, Directories.size(target), count,
                Instant.ofEpochMilli(attributes.lastModifiedTime().toMillis()));
    }

    /**
     * No-argument constructor leaves configuration null; it exists so the proxy subclass can be
     * built.
     */
    public RuntimeService() {
    }
}
