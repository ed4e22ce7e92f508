package pro.brilano.inference.api.runtime;

import java.util.List;

import org.jspecify.annotations.NonNull;

/**
 * Runtime installé sur la machine, regroupant ses versions.
 *
 * @param id identifiant technique du runtime
 * @param versions versions installées, chacune avec son empreinte disque
 */
public record RuntimeSummary(String id, List<@NonNull RuntimeVersion> versions) {}
