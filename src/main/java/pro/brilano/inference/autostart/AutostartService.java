package pro.brilano.inference.autostart;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runtime.StartupEvent;

import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.jboss.logging.Logger;
import org.jspecify.annotations.NonNull;

import pro.brilano.inference.api.autostart.AutostartEntry;
import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.instance.InstanceService;

/**
 * Démarrage automatique : liste des instances à lancer ensemble au
 * démarrage de l'application, dans {@code <racine>/autostart.json}. La
 * lecture est fraîche à chaque appel ; un fichier absent vaut liste vide.
 */
@ApplicationScoped
public class AutostartService {

    private static final Logger LOGGER = Logger.getLogger(AutostartService.class);

    /** Nom du fichier sous la racine des runtimes. */
    private static final String FILE = "autostart.json";

    private Configuration configuration;
    private InstanceService instances;
    private ObjectMapper mapper;

    @Inject
    public AutostartService(
            final Configuration configuration,
            final InstanceService instances,
            final ObjectMapper mapper) {
        this.configuration = configuration;
        this.instances = instances;
        this.mapper = mapper;
    }

    /** Entrées de la liste de démarrage, dans l'ordre du fichier. */
    public synchronized List<@NonNull AutostartEntry> list() throws IOException {
        var file = file();
        // A missing file, or a path that is not a regular file, reads as an empty list. No file is
        // created.
        if (!Files.isRegularFile(file)) {
            return List.of();
        }
        // The result is unmodifiable. If the file holds a JSON null or a null element, List.copyOf
        // throws NullPointerException.
        return List.copyOf(
                mapper.readValue(file.toFile(), new TypeReference<List<AutostartEntry>>() {}));
    }

    /**
     * Ajoute une entrée ou remplace celle de même nom, et écrit le fichier.
     * Renvoie la liste résultante.
     */
    public synchronized List<@NonNull AutostartEntry> add(final AutostartEntry entry) throws IOException {
        // The methods are synchronized, so read, filter and write cannot interleave between two
        // calls on this instance. The lock is reentrant, so calling list() here is allowed.
        var kept = new ArrayList<@NonNull AutostartEntry>();
        for (var existing : list()) {
            // Every entry with the same name is dropped and the new one goes last, so a replaced
            // entry moves to the end. For example, [a, b, c] plus b gives [a, c, b].
            if (!existing.name().equals(entry.name())) {
                kept.add(existing);
            }
        }
        kept.add(entry);
        write(kept);
        return List.copyOf(kept);
    }

    /**
     * Retire l'entrée nommée et écrit le fichier, pour que l'instance ne
     * revienne pas au prochain démarrage. Renvoie la liste résultante.
     */
    public synchronized List<@NonNull AutostartEntry> remove(final String name) throws IOException {
        var kept = new ArrayList<@NonNull AutostartEntry>();
        for (var existing : list()) {
            if (!existing.name().equals(name)) {
                kept.add(existing);
            }
        }
        // The file is written even when no entry matched.
        write(kept);
        return List.copyOf(kept);
    }

    /** Lance chaque instance de la liste au démarrage — observateur CDI. */
    void startAll(@Observes @Priority(3500) final StartupEvent event) {
        List<@NonNull AutostartEntry> entries;
        try {
            entries = list();
        } catch (IOException unreadable) {
            LOGGER.errorf("Liste de démarrage automatique illisible : %s", unreadable.getMessage());
            return;
        }
        if (entries.isEmpty()) {
            return;
        }
        LOGGER.infof("Démarrage automatique de %d instance(s)", entries.size());
        // Instances start one after another in file order. A failure is logged and the remaining
        // entries still start.
        for (var entry : entries) {
            try {
                instances.start(
                        entry.runtimeId(),
                        entry.version(),
                        entry.executable(),
                        entry.arguments(),
                        entry.name(),
                        entry.port(),
                        entry.environment(),
                        entry.restartOnCrash());
                LOGGER.infof("  %s démarrée", entry.name());
            } catch (Exception refused) {
                LOGGER.errorf("  %s n'a pas démarré : %s", entry.name(), refused.getMessage());
            }
        }
    }

    private void write(final List<@NonNull AutostartEntry> entries) throws IOException {
        // The whole file is replaced by the given list.
        mapper.writerWithDefaultPrettyPrinter().writeValue(file().toFile(), entries);
    }

    private Path file() {
        return configuration.runtimes().resolve(FILE);
    }

    /**
     * This leaves every field null. The client proxy subclass relies on it and forwards each call
     * to the real instance.
     */
    public AutostartService() {}
}
