package pro.brilano.inference.api.runtime;

import java.time.Instant;

/**
 * Version installée d'un runtime, avec son empreinte sur le disque.
 *
 * @param id identifiant technique du runtime
 * @param version version installée
 * @param sizeBytes poids total de la version installée sur le disque
 * @param fileCount nombre de fichiers que la version occupe
 * @param installedAt moment de l'installation
 */
public record RuntimeVersion(
        String id,
        String version,
        Long sizeBytes,
        Integer fileCount,
        Instant installedAt) {}
