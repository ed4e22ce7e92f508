package pro.brilano.inference.api.autostart;

import java.util.List;
import java.util.Map;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

/**
 * Une instance à lancer au démarrage du serveur, telle que le démarrage automatique la passe au
 * service des instances.
 *
 * @param name nom de l'entrée, qui la distingue des autres ; l'instance le porte
 * @param runtimeId runtime à lancer
 * @param version version de ce runtime
 * @param executable exécutable, relatif au dossier de la version
 * @param arguments ligne de commande, qui peut employer les substitutions
 * @param port port accordé à l'instance, ou {@code null}
 * @param environment variables d'environnement en plus, ou {@code null}
 * @param restartOnCrash relance après un arrêt inopiné, ou {@code null} pour la valeur par défaut
 */
public record AutostartEntry(
        String name,
        String runtimeId,
        String version,
        String executable,
        List<@NonNull String> arguments,
        @Nullable Integer port,
        @Nullable Map<@NonNull String, @NonNull String> environment,
        @Nullable Boolean restartOnCrash) {}
