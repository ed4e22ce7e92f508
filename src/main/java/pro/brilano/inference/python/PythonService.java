package pro.brilano.inference.python;

import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.storage.Directories;

/**
 * Provisions a portable CPython interpreter.
 *
 * <p>The official <em>embeddable</em> distribution is downloaded, its search path
 * is switched so that pip-installed packages are importable, and pip is
 * bootstrapped in.</p>
 *
 * <p>The layout under {@code inference.python} is:</p>
 * <pre>{@code
 * <python>/
 *   interpreter/     python.exe and its standard library
 *   cache/           the embeddable zip and get-pip.py
 *   envs/            environments
 * }</pre>
 *
 * <p>When that property is absent, no interpreter is provisioned and
 * {@link #provision()} refuses to run.</p>
 */
@ApplicationScoped
public class PythonService {

    private static final Logger LOGGER = Logger.getLogger(PythonService.class);

    private static final String INTERPRETER = "interpreter";

    private static final String CACHE = "cache";

    private static final String ENVIRONMENTS = "envs";

    private static final String MARKER = ".ready";

    private static final String GET_PIP_URL = "https://bootstrap.pypa.io/get-pip.py";

    private static final int PIP_TIMEOUT_MINUTES = 10;

    private Configuration configuration;

    private String version;

    /**
     * Written by the provisioning thread and read by isReady callers on other threads, hence
     * volatile.
     */
    private volatile Boolean ready;

    @Inject
    public PythonService(
            final Configuration configuration,
            @ConfigProperty(name = "inference.python-version", defaultValue = "3.12.7")
            final String version) {
        ready = false;
        this.configuration = configuration;
        this.version = version;
    }

    /** @return the version this service provisions, from {@code inference.python-version} */
    public String version() {
        return version;
    }

    /** @return the root given by {@code inference.python}, or {@code null} when there is none */
    public @Nullable Path root() {
        return configuration.python();
    }

    /**
     * @return whether an interpreter is installed and ready to use;
     * {@code false} until {@link #provision()} succeeded
     */
    public Boolean isReady() {
        return ready;
    }

    /**
     * Provisions the interpreter in a background thread at startup, when a root
     * is configured.
     *
     * @param event the startup event
     */
    void provisionInBackground(@Observes final StartupEvent event) {
        @Nullable final Path root = configuration.python();
        if (root == null) {
            return;
        }

        // Runs off the startup thread so the downloads and the pip bootstrap do not hold up
        // startup; a failure is only logged and isReady stays false.
        Thread.ofVirtual()
            .name("python-provision")
            .start(() -> {
                try {
                    provision();
                } catch (final Exception unusable) {
                    LOGGER.errorf(
                        "Could not provide a portable Python under %s: %s %s",
                        root,
                        unusable.getClass().getSimpleName(),
                        unusable.getMessage());
                }
            });
    }

    /**
     * Installs the interpreter when it is not installed yet, and does nothing
     * otherwise. The marker records the version it was installed for, so upgrading
     * {@code inference.python-version} replaces it.
     *
     * @throws IOException when the download, the unzip or the boot strap fails
     * @throws InterruptedException when the process waiting on pip is interrupted
     */
    public synchronized void provision() throws IOException, InterruptedException {
        // The method is synchronized, so the startup thread and a direct call never install at the
        // same time; whichever runs second finds the marker and returns.
        @Nullable final Path root = configuration.python();
        if (root == null) {
            throw new IllegalStateException(
                "inference.python is not configured: this host provides no Python interpreter.");
        }

        final Path interpreter = root.resolve(INTERPRETER);
        final Path marker = interpreter.resolve(MARKER);

        // Only a marker holding exactly this version counts: a marker reading 3.12.6 with version
        // 3.12.7 leads to a full reinstall. Surrounding whitespace is ignored.
        if (Files.isRegularFile(marker) && Files.readString(marker)
            .strip()
            .equals(version)) {
            ready = true;
            return;
        }

        LOGGER.infof("Providing portable Python %s under %s", version, interpreter);
        // The interpreter directory is emptied first so that files from an older version do not
        // linger; cache and envs are kept.
        Directories.deleteRecursively(interpreter);
        Files.createDirectories(interpreter);
        Files.createDirectories(root.resolve(CACHE));
        Files.createDirectories(root.resolve(ENVIRONMENTS));

        // The archive name carries the version, so a cached zip of another version is never
        // reused.
        final Path archive = download(
            embeddableUrl(),
            root.resolve(CACHE)
                .resolve("python-" + version + "-embed-amd64.zip"));
        unzip(archive, interpreter);
        enableSitePackages(interpreter);

        // get-pip.py is cached under a fixed name, so once downloaded it is reused for every later
        // version.
        final Path getPip = download(
            URI.create(GET_PIP_URL), root.resolve(CACHE).resolve("get-pip.py"));
        installPip(interpreter, getPip);

        // The marker is written last, so an install that fails at any earlier step is redone from
        // the start on the next call.
        Files.writeString(marker, version);
        ready = true;
        LOGGER.infof("Portable Python %s ready at %s", version, interpreter.resolve("python.exe"));
    }

    /**
     * @return the address of the amd64 embeddable distribution for this version
     */
    private URI embeddableUrl() {
        // With the default version the path ends in 3.12/7-style form
        // 3.12.7/python-3.12.7-embed-amd64.zip.
        return URI.create(
            "https://www.python.org/ftp/python/"
                + version
                + "/python-"
                + version
                + "-embed-amd64.zip");
    }

    /**
     * Downloads into {@code target}, keeping an existing copy. The archive lands
     * under a temporary name and is moved into place only once complete, so an
     * interrupted download cannot later be mistaken for a finished one.
     *
     * @param source the address to download
     * @param target the file to leave behind
     * @return {@code target}
     * @throws IOException when the transfer fails or is refused
     * @throws InterruptedException when the transfer is interrupted
     */
    private Path download(final URI source, final Path target) throws IOException, InterruptedException {
        // A non-empty file is taken as complete; an empty one is fetched again.
        if (Files.isRegularFile(target) && Files.size(target) > 0) {
            return target;
        }

        LOGGER.infof("Downloading %s", source);
        // For example, get-pip.py is written to get-pip.py.part until the transfer ends.
        final Path partial = target.resolveSibling(target.getFileName() + ".part");
        try (final HttpClient client = HttpClient.newHttpClient()) {
            final HttpResponse<Path> response = client.send(
                HttpRequest.newBuilder(source).GET().build(),
                HttpResponse.BodyHandlers.ofFile(partial));
            // Only 200 counts. A client from newHttpClient follows no redirects, so a 3xx also
            // fails here.
            if (response.statusCode() != 200) {
                throw new IOException(
                    "Download refused with HTTP " + response.statusCode() + ": " + source);
            }
        }
        // REPLACE_EXISTING covers an empty target left behind earlier.
        Files.move(partial, target, StandardCopyOption.REPLACE_EXISTING);
        return target;
    }

    /**
     * @param archive the archive to extract
     * @param target the directory to extract into
     * @throws IOException when an entry cannot be written, or escapes {@code target}
     */
    private void unzip(final Path archive, final Path target) throws IOException {
        try (final ZipInputStream zip = new ZipInputStream(Files.newInputStream(archive))) {
            for (@Nullable
            ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                // Normalizing before the prefix check rejects entries such as ../x that would land
                // outside target.
                final Path destination = target.resolve(entry.getName()).normalize();
                if (!destination.startsWith(target)) {
                    throw new IOException("Entry escapes the interpreter directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(destination);
                } else {
                    // File entries may come without entries for their directories, so parents are
                    // created here.
                    final @Nullable Path parent = destination.getParent();
                    if (parent != null) {
                        Files.createDirectories(parent);
                    }
                    // Copies only the current entry, reading the zip stream up to that entry's
                    // end.
                    Files.copy(zip, destination, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /**
     * Rewrites the distribution's {@code ._pth} file so that the search path holds
     * the standard library zip, the interpreter directory and
     * {@code Lib\site-packages}, and {@code site} is imported.
     *
     * @param interpreter the directory holding {@code python.exe}
     * @throws IOException when the search path cannot be written
     */
    private void enableSitePackages(final Path interpreter) throws IOException {
        final List<@NonNull Path> candidates;
        try (Stream<Path> files = Files.list(interpreter)) {
            // Sorting makes the pick stable when there are several: the first by name.
            candidates = files
                .filter(file -> file.getFileName()
                    .toString()
                    .endsWith("._pth"))
                .sorted()
                .toList();
        }
        if (candidates.isEmpty()) {
            throw new IOException("No ._pth file in the embeddable distribution at " + interpreter);
        }

        final Path pth = candidates.getFirst();
        // For example, python312._pth gives python312.zip, the standard library archive beside it.
        final String stdlib = pth.getFileName()
            .toString()
            .replace("._pth", ".zip");
        // Replaces the whole file. The relative entries resolve against the directory holding the
        // ._pth file.
        Files.writeString(
            pth,
            stdlib + System.lineSeparator()
            + "." + System.lineSeparator()
            + "Lib" + File.separator + "site-packages" + System.lineSeparator()
            + "import site" + System.lineSeparator(),
            StandardCharsets.UTF_8);
        // Created now so the search-path entry exists before pip installs into it.
        Files.createDirectories(interpreter.resolve("Lib")
            .resolve("site-packages"));
    }

    /**
     * @param interpreter the directory holding {@code python.exe}
     * @param getPip the {@code get-pip.py} to run
     * @throws IOException when pip fails to install or exceeds the time allowed
     * @throws InterruptedException when the process is interrupted
     */
    private void installPip(final Path interpreter, final Path getPip)
            throws IOException, InterruptedException {
        final ProcessBuilder builder = new ProcessBuilder(
            interpreter.resolve("python.exe").toString(),
            getPip.toString(),
            "--no-warn-script-location");
        builder.directory(interpreter.toFile());
        // Merges stderr into stdout, so one reader drains both and a failure message carries all
        // output.
        builder.redirectErrorStream(true);

        final Process process = builder.start();
        // Read on a thread of its own, so that a bootstrap that stalls is still ended by the timed
        // wait below.
        final CompletableFuture<String> output = CompletableFuture.supplyAsync(() -> {
            try (InputStream stream = process.getInputStream()) {
                return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException unreadable) {
                return String.valueOf(unreadable.getMessage());
            }
        });
        // On timeout the process is killed and its output is not awaited.
        if (!process.waitFor(PIP_TIMEOUT_MINUTES, TimeUnit.MINUTES)) {
            process.destroyForcibly();
            throw new IOException(
                "Bootstrapping pip timed out after " + PIP_TIMEOUT_MINUTES + " minutes.");
        }
        // The output is joined only after exit, once the stream has reached its end.
        if (process.exitValue() != 0) {
            throw new IOException(
                "Bootstrapping pip failed with code " + process.exitValue() + System.lineSeparator() + output.join());
        }
    }

    /** Used by the client proxy. */
    public PythonService() {}
}
