package pro.brilano.inference.autostart;

import jakarta.inject.Inject;
import jakarta.ws.rs.Consumes;
import jakarta.ws.rs.POST;
import jakarta.ws.rs.Path;
import jakarta.ws.rs.Produces;

import java.io.IOException;
import java.util.List;

import org.jspecify.annotations.NonNull;

import pro.brilano.inference.api.autostart.AutostartEntry;

/** Point d'entrée REST du démarrage automatique. */
@Path("/autostart")
@Produces("application/json")
@Consumes("application/json")
public class AutostartController {

    /** Corps vide de la lecture de la liste. */
    public record ListRequest() {}

    /**
     * Liste de démarrage.
     *
     * @param entries entrées de la liste
     */
    public record ListResponse(List<@NonNull AutostartEntry> entries) {}

    /** Corps de retrait d'une entrée. */
    public record RemoveRequest(String name) {}

    private final AutostartService service;

    @Inject
    public AutostartController(final AutostartService service) {
        this.service = service;
    }

    /** Entrées de la liste de démarrage. */
    @POST
    @Path("/list")
    public ListResponse list(final ListRequest request) throws IOException {
        // Every operation answers with the whole resulting list, so a client needs no second read
        // to see the effect.
        return new ListResponse(service.list());
    }

    /** Ajoute une entrée ou remplace celle de même nom. */
    @POST
    @Path("/add")
    public ListResponse add(final AutostartEntry request) throws IOException {
        return new ListResponse(service.add(request));
    }

    /** Retire l'entrée nommée. */
    @POST
    @Path("/remove")
    public ListResponse remove(final RemoveRequest request) throws IOException {
        // A name that is not in the list still rewrites the file and returns the list unchanged.
        return new ListResponse(service.remove(request.name()));
    }
}
