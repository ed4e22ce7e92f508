package pro.brilano.inference.web;

import jakarta.ws.rs.core.Response;
import jakarta.ws.rs.ext.ExceptionMapper;
import jakarta.ws.rs.ext.Provider;

import org.jboss.logging.Logger;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.ApiResponse;

/** Convertit toute exception non gérée en réponse JSON {@link ApiResponse}. */
@Provider
public class GlobalExceptionMapper implements ExceptionMapper<Exception> {

    /**
     * One shared logger for every mapped exception.
     */
    private static final Logger LOGGER = Logger.getLogger(GlobalExceptionMapper.class);

    @Override
    public Response toResponse(final Exception exception) {
        // Les « IllegalArgumentException »/« IllegalStateException » sont des cas refusés
        // (chemin invalide…), pas des bugs serveur : on les journalise en avertissement sans trace.
        if (exception instanceof IllegalArgumentException
                || exception instanceof IllegalStateException) {
            LOGGER.warnf("Requête refusée : %s", exception.getMessage());
        } else {
            LOGGER.error("Request failed", exception);
        }
        // `ApiResponse.error` exige un message non nul : repli sur le nom de classe de l'erreur.
        final @Nullable String message = exception.getMessage();
        final var described = message == null || message.isBlank() ? exception.getClass().getSimpleName() : message;
        // Errors are also sent with HTTP 200; the failure is carried in the ApiResponse body.
        return Response.ok()
                .type("application/json")
                .entity(ApiResponse.error(described))
                .build();
    }
}
