package pro.brilano.inference.instance;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jspecify.annotations.NonNull;
import org.jspecify.annotations.Nullable;

import pro.brilano.inference.configuration.Configuration;

/**
 * Expands the placeholders of a command line and its environment, so that what a caller sends
 * (and what an autostart entry keeps) names no path of this machine.
 *
 * <p>{@code ${runtime}} is the runtime version's directory; {@code ${models}}, {@code ${logs}},
 * {@code ${python}} and {@code ${samples}} are the configured directories. Any other text stays
 * as it is.
 */
class Placeholders {

    /**
     * Insertion order is the order of replacement, ${runtime} first.
     */
    private final Map<String, @Nullable Path> directories = new LinkedHashMap<>();

    Placeholders(final Configuration configuration, final Path runtimeDirectory) {
        directories.put("${runtime}", runtimeDirectory);
        directories.put("${models}", configuration.models());
        directories.put("${logs}", configuration.logs());
        directories.put("${python}", configuration.python());
        directories.put("${samples}", configuration.samples());
    }

    /**
     * @param values arguments
     * @return the arguments, expanded, in their order
     * @throws IllegalArgumentException when one names a directory this host has not configured
     */
    List<String> expandAll(final List<String> values) {
        // The first value naming an unconfigured directory throws, and nothing partial is
        // returned.
        List<@NonNull String> expanded = new ArrayList<>();
        for (String value : values) {
            expanded.add(expand(value));
        }
        return expanded;
    }

    /**
     * @param values environment variables
     * @return the same names, with their values expanded
     * @throws IllegalArgumentException when one names a directory this host has not configured
     */
    Map<String, String> expandValues(final Map<String, String> values) {
        // LinkedHashMap keeps the caller's order of variables.
        Map<String, String> expanded = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            expanded.put(entry.getKey(), expand(entry.getValue()));
        }
        return expanded;
    }

    private String expand(final String value) {
        String expanded = value;
        for (Map.Entry<String, @Nullable Path> directory : directories.entrySet()) {
            if (!expanded.contains(directory.getKey())) {
                continue;
            }
            @Nullable Path path = directory.getValue();
            // A directory only has to be configured when a value uses its placeholder.
            if (path == null) {
                // ${python} stands for inference.python, ${samples} for inference.samples.
                String key = "inference." + directory.getKey().substring(2, directory.getKey().length() - 1);
                throw new IllegalArgumentException(directory.getKey() + " needs " + key
                        + ", which is not configured on this host.");
            }
            // Replaces every occurrence of the placeholder in the value.
            expanded = expanded.replace(directory.getKey(), path.toString());
        }
        return expanded;
    }
}
