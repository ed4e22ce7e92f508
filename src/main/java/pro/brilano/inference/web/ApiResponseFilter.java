/*
 * Runs on each outgoing response and replaces a JSON-compatible entity with ApiResponse.success
 * wrapping it, leaving other responses untouched.
 */
package pro.brilano.inference.web;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.container.ContainerResponseContext;
import jakarta.ws.rs.container.ContainerResponseFilter;
import jakarta.ws.rs.core.MediaType;
import jakarta.ws.rs.ext.Provider;

import org.jspecify.annotations.Nullable;

import pro.brilano.inference.api.ApiResponse;

/** Emballe chaque réponse JSON des ressources dans l'enveloppe {@link ApiResponse}. */
@Provider
public class ApiResponseFilter implements ContainerResponseFilter {

    @Override
    public void filter(
            final ContainerRequestContext request, final ContainerResponseContext response) {
        @Nullable final Object entity = response.getEntity();
        // With no entity there is nothing to wrap. An existing ApiResponse, such as the one
        // GlobalExceptionMapper builds, is skipped so it is not nested twice.
        if (entity == null || entity instanceof ApiResponse) {
            return;
        }
        final @Nullable MediaType contentType = response.getMediaType();
        if (contentType != null && !contentType.isCompatible(MediaType.APPLICATION_JSON_TYPE)) {
            return;
        }
        // The wrapped body goes out as 200, replacing any status the resource set.
        response.setStatus(200);
        response.setEntity(
                ApiResponse.success(entity),
                response.getEntityAnnotations(),
                MediaType.APPLICATION_JSON_TYPE);
    }
}
