package pro.brilano.inference.api;

import org.jspecify.annotations.Nullable;

/**
 * Enveloppe de toute réponse JSON du serveur.
 *
 * @param success si l'appel a abouti
 * @param data ce que l'appel renvoie, ou {@code null} en cas d'échec
 * @param error le message d'erreur, ou {@code null} en cas de succès
 */
public record ApiResponse(Boolean success, @Nullable Object data, @Nullable String error) {

    /** Réponse d'un appel abouti, portant son résultat. */
    public static ApiResponse success(final Object data) {
        // Only these two factories build envelopes here, so data and error are never both set;
        // success with null data leaves both null.
        return new ApiResponse(true, data, null);
    }

    /** Réponse d'un appel refusé ou échoué, portant son message. */
    public static ApiResponse error(final String message) {
        return new ApiResponse(false, null, message);
    }
}
