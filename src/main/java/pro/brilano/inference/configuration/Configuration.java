package pro.brilano.inference.configuration;

import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.eclipse.microprofile.config.inject.ConfigProperty;
import org.jboss.logging.Logger;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/// Where this server keeps everything, and nothing more.
///
/// There is deliberately no fallback directory: a wrong guess here means
/// downloading tens of gigabytes of weights into a place nobody looks.
/// Startup therefore fails loudly rather than inventing a location.
///
/// @param runtimes the runtime artifacts: a few hundred megabytes,
///                 regenerated at every build
/// @param models   the models themselves: tens of gigabytes, on the
///                 data disk
/// @param logs     the logs: small, written continuously, disposable
/// @param python   the Python habitat, for the runtimes that run one:
///                 a portable interpreter, a cache and envs
@ApplicationScoped
public class Configuration {

    private static final Logger LOGGER = Logger.getLogger(Configuration.class);

    private static final Path CONFIG_FILE = Path.of("config", "application.properties");

    private Path runtimes;
    private Path models;
    private Path logs;
    @Nullable
    private Path python;
    @Nullable
    private Path samples;
    @Nullable
    private String huggingFaceToken;

    /// Written to the configuration file when the storage keys are missing
    /// and no such file exists yet.
    private static final String TEMPLATE =
            "# Inference server configuration for this machine.\n"
            + "#\n"
            + "# Read at startup from <launch directory>/config/application.properties,\n"
            + "# and wins over the values built into the jar.\n"
            + "\n"
            + "# The three directories are independent, and none has a default.\n"
            + "#   runtimes : a few hundred megabytes, replaced at every build\n"
            + "#   models   : tens of gigabytes, put this on the data disk\n"
            + "#   logs     : small, written continuously, disposable\n"
            + "inference.runtimes=C:/AI/inference/runtimes\n"
            + "inference.models=C:/AI/models\n"
            + "inference.logs=C:/AI/inference/logs\n"
            + "\n"
            + "# Optional, and only for runtimes that run Python. The host fills this\n"
            + "# itself: a portable interpreter it downloads once, a pip cache, and the\n"
            + "# environments built from a runtime's requirements. Leave it out and\n"
            + "# Python-backed runtimes simply cannot start here.\n"
            + "#inference.python=C:/AI/inference/python\n"
            + "\n"
            + "# Optional. Recorded voices and their transcripts, for the engines that\n"
            + "# clone a voice from a sample. Small, but hand-curated: back it up.\n"
            + "#inference.samples=C:/AI/inference/samples\n"
            + "\n"
            + "# Listening interface. 127.0.0.1 accepts only this machine;\n"
            + "# use 0.0.0.0 to open it to the local network.\n"
            + "quarkus.http.host=127.0.0.1\n"
            + "quarkus.http.port=8090\n"
            + "\n"
            + "# Only needed for gated HuggingFace repositories.\n"
            + "#inference.huggingface-token=hf_...\n";

    /**
     * Used when the container creates the bean from configuration. The three storage keys are
     * checked together before anything is resolved, so one failure names every missing key at
     * once, instead of one per restart.
     */
    @Inject
    public Configuration(
            @ConfigProperty(name = "inference.runtimes") final Optional<String> runtimes,
            @ConfigProperty(name = "inference.models") final Optional<String> models,
            @ConfigProperty(name = "inference.logs") final Optional<String> logs,
            @ConfigProperty(name = "inference.python") final Optional<String> python,
            @ConfigProperty(name = "inference.samples") final Optional<String> samples,
            @ConfigProperty(name = "inference.huggingface-token") final Optional<String> huggingFaceToken) {
        // A key that is present but blank counts as missing, so "inference.models=" fails the same
        // way as leaving the line out.
        final List<@NonNull String> missing = new ArrayList<>();
        addIfMissing(missing, "inference.runtimes", runtimes);
        addIfMissing(missing, "inference.models", models);
        addIfMissing(missing, "inference.logs", logs);
        if (!missing.isEmpty()) {
            throw new IllegalStateException(explain(missing));
        }
        // orElseThrow cannot throw here: the check above has already rejected an empty or blank
        // value for each of these three keys.
        this.runtimes = absolute("inference.runtimes", runtimes.orElseThrow());
        this.models = absolute("inference.models", models.orElseThrow());
        this.logs = absolute("inference.logs", logs.orElseThrow());
        // A missing property is a fact about this machine, not an error,
        // so it reads as null here.
        final String pythonRoot = python.orElse("");
        // Unlike the three storage keys, a blank value is taken as absent, so the field stays null
        // and startup skips it.
        this.python = pythonRoot.isBlank() ? null : absolute("inference.python", pythonRoot);
        // Equally optional, and for the same reason.
        final String samplesRoot = samples.orElse("");
        this.samples = samplesRoot.isBlank() ? null : absolute("inference.samples", samplesRoot);
        // Blank counts as absent.
        final String token = huggingFaceToken.orElse("");
        this.huggingFaceToken = token.isBlank() ? null : token;
    }

    /// A configuration built by hand, without reading any configuration
    /// source.
    ///
    /// @param runtimes the runtimes directory
    /// @param models   the models directory
    /// @param logs     the logs directory
    public Configuration(
            final Path runtimes,
            final Path models,
            final Path logs) {
        // Leaves python and samples null, and the token is always null on this path.
        this(runtimes, models, logs, null, null);
    }

    /// A configuration built by hand, without reading any configuration
    /// source.
    ///
    /// @param runtimes the runtimes directory
    /// @param models   the models directory
    /// @param logs     the logs directory
    /// @param python   the Python habitat, if there is one
    /// @param samples  the directory of recorded voices, if there is one
    public Configuration(
            final Path runtimes,
            final Path models,
            final Path logs,
            final @Nullable Path python,
            final @Nullable Path samples) {
        // Goes through the same checks as the injected constructor, so a hand-built configuration
        // is made absolute and normalized in the same way. A token can never be supplied this way.
        this(
                Optional.of(runtimes.toString()),
                Optional.of(models.toString()),
                Optional.of(logs.toString()),
                python == null ? Optional.empty() : Optional.of(python.toString()),
                samples == null ? Optional.empty() : Optional.of(samples.toString()),
                Optional.empty());
    }

    /// @return the runtime artifacts directory.
    public Path runtimes() {
        return this.runtimes;
    }

    /// @return the models directory.
    public Path models() {
        return this.models;
    }

    /// @return the logs directory.
    public Path logs() {
        return this.logs;
    }

    /// @return the Python habitat, or `null` when none is configured.
    @Nullable
    public Path python() {
        return this.python;
    }

    /// @return the recorded voices and their transcripts, or `null` when
    ///         none is configured.
    @Nullable
    public Path samples() {
        return this.samples;
    }

    /// @return the Hugging Face token, or `null` when none is configured.
    @Nullable
    public String huggingFaceToken() {
        return this.huggingFaceToken;
    }

    /// Creates the configured directories at application startup and logs
    /// where they are.
    ///
    /// @param event the lifecycle event.
    void createLayout(@Observes final StartupEvent event) {
        // Runs once the container reports startup, not inside the constructor. The injected
        // constructor and the hand-built ones therefore create no directories; only this observer
        // does. A directory that cannot be created stops startup with the key named.
        create("inference.runtimes", this.runtimes);
        create("inference.models", this.models);
        create("inference.logs", this.logs);
        // The Python habitat is only created when it is configured.
        final @Nullable Path habitat = this.python;
        if (habitat != null) {
            create("inference.python", habitat);
        }
        // The samples are hand-curated and never ours to fill in.
        final @Nullable Path recordings = this.samples;
        if (recordings != null) {
            create("inference.samples", recordings);
        }
        // Only the presence of the token is logged, never its value.
        LOGGER.infof("runtimes: %s", this.runtimes);
        LOGGER.infof("models:   %s", this.models);
        LOGGER.infof("logs:     %s", this.logs);
        LOGGER.infof("python:   %s", habitat == null ? "not configured" : habitat);
        LOGGER.infof("samples:  %s", recordings == null ? "not configured" : recordings);
        LOGGER.infof("HuggingFace token: %s", this.huggingFaceToken == null ? "none" : "configured");
    }

    /**
     * Adds key to missing when value is empty or only whitespace. The order of calls sets the
     * order the keys appear in the message.
     */
    private void addIfMissing(
            final List<@NonNull String> missing,
            final String key,
            final Optional<String> value) {
        if (value.isEmpty() || value.get().isBlank()) {
            missing.add(key);
        }
    }

    /// @param missing the keys with no value.
    ///
    /// @return the message shown at startup: it names the file, says where
    ///         it is relative to, and gives it.
    private String explain(final List<@NonNull String> missing) {
        // The launch directory, resolved from the empty path. The file is looked up relative to
        // it, not to the jar, so the message prints the full absolute location.
        final Path here = Path.of("").toAbsolutePath();
        final StringBuilder message = new StringBuilder()
                .append("Missing storage configuration: ")
                .append(String.join(", ", missing))
                .append(". These have no default: the server will not guess where to put ")
                .append("tens of gigabytes of weights.")
                .append(System.lineSeparator())
                .append("Configuration is read from ")
                .append(here.resolve(Configuration.CONFIG_FILE))
                .append(", relative to the directory the server is launched from, not to the jar.")
                .append(System.lineSeparator());
        // Writing the template is a side effect of building this message: it only happens on the
        // failure path, just before the exception is thrown.
        final boolean written = writeTemplate(here);
        if (written) {
            message.append("A template has just been written there: fill in the three paths and start again.");
        } else {
            message.append("That file already exists; it is missing the keys above.");
        }
        return message.toString();
    }

    /// Writes the template at the place the missing values are read from,
    /// `config/application.properties` relative to the launch directory.
    ///
    /// Never overwrites anything. A failure to write is reported rather
    /// than thrown, because the exception that matters is the one about the
    /// paths; this is only a convenience on top of it.
    ///
    /// @param here the launch directory.
    ///
    /// @return `true` when the template was actually written.
    private boolean writeTemplate(final Path here) {
        final Path target = here.resolve(Configuration.CONFIG_FILE);
        // An existing file is left untouched, even one that lacks the keys. In that case the
        // message says the keys are missing rather than offering a template.
        if (Files.exists(target)) {
            return false;
        }
        try {
            final @Nullable Path parent = target.getParent();
            if (parent != null) {
                // Makes the config directory when it is absent. getParent is only null for a bare
                // file name, and CONFIG_FILE always has a parent once resolved.
                Files.createDirectories(parent);
            }
            Files.writeString(
                    target,
                    Configuration.TEMPLATE);
            return true;
        } catch (final IOException unwritable) {
            LOGGER.warnf("Could not write a configuration template to %s: %s",
                    target, unwritable.getMessage());
            return false;
        }
    }

    /**
     * Creating a directory that already exists is not an error. The key and the absolute config
     * file path go into the exception so the user knows which line to edit.
     */
    private void create(final String key, final Path directory) {
        try {
            Files.createDirectories(directory);
        } catch (final IOException unusable) {
            throw new IllegalStateException(
                    key + " points at " + directory
                            + ", which cannot be created ("
                            + unusable.getClass().getSimpleName()
                            + ": " + unusable.getMessage()
                            + "). Fix it in "
                            + Path.of("").toAbsolutePath()
                            .resolve(Configuration.CONFIG_FILE) + ".",
                    unusable);
        }
    }

    /**
     * Relative values resolve against the launch directory. normalize removes "." and ".."
     * segments, so "a/../models" becomes "<launch>/models".
     */
    private Path absolute(final String key, final String value) {
        try {
            return Path.of(value).toAbsolutePath().normalize();
        } catch (final InvalidPathException malformed) {
            // A properties file eats a backslash as an escape, so a pasted
            // Windows path arrives with its backslashes gone, or something
            // inside them mangled. Say so, rather than letting somebody who
            // copied their path straight out of Explorer work that out
            // alone.
            throw new IllegalStateException(
                    key + " is not a usable path: " + malformed.getMessage()
                            + ". In a properties file a backslash escapes the next character,"
                            + " so a Windows path has to be written with forward slashes"
                            + " (C:/dev/...) or doubled backslashes (C:\\dev\\...).",
                    malformed);
        }
    }

    /// Needed by the client proxy, which subclasses this bean.
    public Configuration() {}
}
