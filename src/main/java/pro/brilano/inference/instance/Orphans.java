package pro.brilano.inference.instance;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.runtime.StartupEvent;

import jakarta.annotation.Priority;
import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.event.Observes;
import jakarta.inject.Inject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.jboss.logging.Logger;
import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.storage.Directories;

/**
 * Trace sur disque les processus lancés et retrouve, au démarrage suivant, ceux
 * qui ont été laissés derrière.
 *
 * <p>À chaque lancement, le pid du processus, son instant de départ et sa ligne
 * de commande sont consignés dans un fichier `process.json`, rangé dans le
 * dossier de l'instance.
 * Au démarrage de l'appli, si ce fichier subsiste, le processus lancé lors de
 * l'exécution précédente peut encore tourner.
 * <ul>
 *   <li>S'il ne tourne plus, la trace est simplement effacée: rien n'est tué.</li>
 *   <li>S'il tourne encore, on vérifie que c'est bien ce processus et non un
 *   autre ayant repris le même pid, en comparant l'instant de départ, à une
 *   tolérance près.</li>
 *   <li>C'est seulement dans ce cas que le processus est arrêté, ses
 *   descendants avec lui, puis la trace est effacée.</li>
 * </ul>
 * L'identité de processus repose sur l'instant de départ, l'identifiant de
 * processus seul n'identifie pas un programme à lui tout seul.
 */
@ApplicationScoped
public class Orphans {
    private static final Logger LOGGER = Logger.getLogger(Orphans.class);

    /** Nom du fichier de trace, rangé dans le dossier de l'instance. */
    private static final String RECORD = "process.json";
    /** Délai d'attente, en secondes, avant d'arrêter de force l'instance. */
    private static final int STOP_TIMEOUT_SECONDS = 10;
    /** Tolérance sur la comparaison des instants de départ, en millisecondes. */
    private static final long TOLERANCE_MILLIS = 1000L;

    private Configuration configuration;
    private ObjectMapper mapper;

    /**
     * @param configuration configuration donnant le dossier des journaux
     * @param mapper convertisseur JSON des traces
     */
    @Inject
    public Orphans(final Configuration configuration, final ObjectMapper mapper) {
        this.configuration = configuration;
        this.mapper = mapper;
    }

    /** Arrête les instances que le lancement précédent aurait laissées derrière. */
    void sweepAtStartup(@Observes @Priority(3000) final StartupEvent event) {
        // Runs at startup with observer priority 3000, before any new instance is recorded in this
        // run.
        this.sweep();
    }

    /**
     * Consigne le processus qui vient d'être lancé, dans le dossier de l'instance.
     *
     * @param id identifiant de l'instance
     * @param process handle de processus du lancement
     * @param command ligne de commande complète (pour le diagnostic)
     */
    void remember(final String id, final Process process, final String command) {
        // Each trace lives in logs/<id>/process.json; the instance folder must already exist,
        // otherwise the write fails and is only logged.
        Path file = this.configuration.logs().resolve(id).resolve(RECORD);
        try {
            // The start instant can be unavailable on some platforms; it is then stored as null,
            // and isSame later refuses to kill that process.
            @Nullable Instant started = process.info().startInstant().orElse(null);
            mapper.writerWithDefaultPrettyPrinter().writeValue(file.toFile(),
                new Record(process.pid(), started, command));
        } catch (IOException unwritable) {
            LOGGER.warnf("Impossible d'écrire %s : %s", file, unwritable.getMessage());
        }
    }

    /**
     * Efface la trace d'une instance.
     *
     * @param id identifiant de l'instance
     */
    void forget(final String id) {
        try {
            Files.deleteIfExists(this.configuration.logs().resolve(id).resolve(RECORD));
        } catch (IOException unremovable) {
            LOGGER.warnf("Impossible d'effacer la trace de %s : %s", id, unremovable.getMessage());
        }
    }

    /**
     * Parcourt toutes les traces et arrête les instances effectivement laissées
     * derrière.
     *
     * @return nombre d'instances arrêtées
     */
    public Integer sweep() {
        Path logs = this.configuration.logs();
        // With no logs directory there is nothing to sweep, and zero is returned.
        if (!Files.isDirectory(logs)) {
            return 0;
        }

        int killed = 0;
        List<@NonNull Path> directories;
        try {
            directories = Directories.childDirectories(logs);
        } catch (IOException unreadable) {
            LOGGER.warnf("Impossible de relire %s : %s", logs, unreadable.getMessage());
            // If the listing fails, the whole sweep is abandoned and nothing is killed.
            return 0;
        }
        for (Path directory : directories) {
            if (this.stopSurvivor(directory)) {
                killed++;
            }
        }
        if (killed > 0) {
            LOGGER.infof("%d instance(s) laissée(s) par le lancement précédent ont été arrêtées", killed);
        }
        return killed;
    }

    /**
     * Vérifie une trace et, si le lancement qu'elle décrit subsiste, l'arrête.
     *
     * @param directory dossier de l'instance soupçonnée
     * @return vrai si une instance a été arrêtée
     */
    private boolean stopSurvivor(final Path directory) {
        Path file = directory.resolve(RECORD);
        if (!Files.isRegularFile(file)) {
            return false;
        }
        @Nullable Record record = this.read(file);
        if (record == null) {
            return false;
        }

        Optional<ProcessHandle> handle = ProcessHandle.of(record.pid());
        // A process that is gone leaves only a stale trace, which is removed.
        if (handle.isEmpty() || !handle.get().isAlive()) {
            this.delete(file);

            return false;
        }

        ProcessHandle survivor = handle.get();
        // A living pid with another start time means the pid was reused, so the trace is dropped
        // and that process is spared.
        if (!this.isSame(survivor, record)) {
            LOGGER.infof("Le processus %d n'est plus celui de %s : trace effacée, rien de tué", record.pid(),
                directory.getFileName());
            this.delete(file);

            return false;
        }

        LOGGER.infof("Arrêt de %s, laissée par le lancement précédent : pid %d, %s", directory.getFileName(),
            record.pid(), record.command());
        // Descendants are asked to stop first, because once the parent exits they could be
        // orphaned and lose their link to it.
        survivor.descendants().forEach(ProcessHandle::destroy);
        survivor.destroy();
        try {
            // The wait is bounded at 10 seconds; a timeout ends the future with a failure, which
            // the handler maps to false.
            boolean exited = survivor.onExit().orTimeout(STOP_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .handle((result, failure) -> failure == null)
                .get();
            if (!exited) {
                // After a timeout, the descendants still known are killed forcibly, then the
                // parent.
                survivor.descendants().forEach(ProcessHandle::destroyForcibly);
                survivor.destroyForcibly();
            }
        } catch (Exception interrupted) {
            // Any exception, not only an interruption, restores the thread's interrupt flag here,
            // and then forces the kill.
            Thread.currentThread().interrupt();
            survivor.destroyForcibly();
        }
        // The trace is removed even when the forced kill is left unconfirmed, and the instance is
        // counted as stopped.
        this.delete(file);

        return true;
    }

    /**
     * Dit si le processus encore vivant est bien celui enregistré.
     *
     * <p>Un identifiant de processus se réutilise: tué sans autre vérification, il pourrait désigner un autre programme.
     *
     * @param survivor processus trouvé vivant à l'identifiant enregistré
     * @param record trace lue sur disque
     * @return vrai si l'instant de départ concorde, à la tolérance près
     */
    private boolean isSame(final ProcessHandle survivor, final Record record) {
        @Nullable Instant recorded = record.startInstant();
        @Nullable Instant actual = survivor.info().startInstant().orElse(null);
        // A missing start time on either side means the identity is never confirmed, so the
        // process is never killed.
        if (recorded == null || actual == null) {
            return false;
        }

        // The bound is inclusive: a gap of exactly 1000 ms still matches.
        return Math.abs(actual.toEpochMilli() - recorded.toEpochMilli()) <= TOLERANCE_MILLIS;
    }

    /**
     * Relit la trace d'un lancement.
     *
     * @param file fichier de trace
     * @return la trace lue, ou nul si elle est illisible
     */
    private @Nullable Record read(final Path file) {
        try {
            return mapper.readValue(file.toFile(), Record.class);
        } catch (IOException unreadable) {
            LOGGER.warnf("Trace illisible %s : %s", file, unreadable.getMessage());

            return null;
        }
    }

    /**
     * Efface un fichier, sans échouer: une erreur est seulement journalisée.
     *
     * @param file fichier à effacer
     */
    private void delete(final Path file) {
        try {
            Files.deleteIfExists(file);
        } catch (IOException unremovable) {
            LOGGER.warnf("Impossible d'effacer %s : %s", file, unremovable.getMessage());
        }
    }

    /**
     * Ce que l'on consigne sur un lancement.
     *
     * @param pid identifiant du processus du lancement
     * @param startInstant instant de départ du processus, sert à lever l'ambiguïté du pid recyclé
     * @param command ligne de commande lancée (pour le diagnostic)
     */
    public record Record(Long pid, @Nullable Instant startInstant, String command) {
    }

    /**
     * The no-argument constructor leaves both fields null; it lets the client proxy subclass be
     * built, and such an object must not be used directly.
     */
    public Orphans() {
    }
}
