package pro.brilano.inference.api.sample;

import java.time.Instant;

import org.jspecify.annotations.Nullable;

/**
 * Échantillon audio de référence, comme exposé dans le catalogue (hors
 * contenu du fichier).
 *
 * @param id identifiant de l'échantillon
 * @param label libellé libre
 * @param transcript référence textuelle du contenu audio
 * @param language langue du transcript, ou {@code null} si non précisée
 * @param sizeBytes poids du fichier audio
 * @param durationMillis durée en millisecondes, ou {@code null} si non lue
 * @param sampleRate fréquence du WAV, ou {@code null} si non WAV
 * @param createdAt enregistrement dans le catalogue
 * @param updatedAt dernière modification de l'échantillon
 */
public record SampleInfo(
        String id,
        String label,
        String transcript,
        @Nullable String language,
        Long sizeBytes,
        @Nullable Integer durationMillis,
        @Nullable Integer sampleRate,
        Instant createdAt,
        Instant updatedAt) {}
