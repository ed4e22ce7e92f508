/*
 * Pins a fixed set of configuration values so that they outrank every other source of the same
 * properties. A static initializer fills a map of property names to string values once. It wraps
 * the map in a default-values source with the highest possible ordinal. The builder method then
 * adds that one shared source to whatever SmallRye config builder it is given.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.configuration.ConfigBuilder;
import io.quarkus.runtime.configuration.DisableableConfigSource;
import io.smallrye.config.DefaultValuesConfigSource;
import io.smallrye.config.SmallRyeConfigBuilder;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.microprofile.config.spi.ConfigSource;

public final class BuildTimeRunTimeFixedConfigSourceBuilder implements ConfigBuilder {

    /**
     * Built once when the class initializes and never reassigned, so every builder this class
     * configures receives the same instance.
     */
    static final ConfigSource source;

    static {
        // Values stay raw strings here, such as "10k", "5s" or "3000". The config converters parse
        // them only later, so nothing in this block checks their format.
        Map<String, String> propertyMap = new HashMap<>();
        propertyMap.put("quarkus.analytics.timeout", "3000");
        propertyMap.put("quarkus.application.name", "inference-server");
        propertyMap.put("quarkus.application.ui-header", "{applicationName} (powered by Quarkus)");
        propertyMap.put("quarkus.application.version", "1.0.0-SNAPSHOT");
        propertyMap.put("quarkus.http.auth.form.enabled", "false");
        propertyMap.put("quarkus.http.auth.proactive", "true");
        propertyMap.put("quarkus.http.auth.propagate-security-identity", "false");
        // A single comma-separated string; properties typed as lists are split on the commas when
        // read.
        propertyMap.put("quarkus.http.compress-media-types", "text/html,text/plain,text/xml,text/css,text/javascript,application/javascript,application/json,application/graphql+json,application/xhtml+xml");
        propertyMap.put("quarkus.http.compressors", "gzip,deflate");
        propertyMap.put("quarkus.http.enable-compression", "false");
        propertyMap.put("quarkus.http.enable-decompression", "false");
        propertyMap.put("quarkus.http.non-application-root-path", "q");
        propertyMap.put("quarkus.http.root-path", "/");
        propertyMap.put("quarkus.http.ssl.client-auth", "NONE");
        propertyMap.put("quarkus.http.static-dir.enabled", "true");
        propertyMap.put("quarkus.http.static-dir.endpoint", "static");
        propertyMap.put("quarkus.http.virtual", "false");
        propertyMap.put("quarkus.jackson.accept-case-insensitive-enums", "false");
        propertyMap.put("quarkus.jackson.fail-on-empty-beans", "true");
        propertyMap.put("quarkus.jackson.fail-on-unknown-properties", "false");
        propertyMap.put("quarkus.jackson.timezone", "UTC");
        propertyMap.put("quarkus.jackson.write-dates-as-timestamps", "false");
        propertyMap.put("quarkus.jackson.write-durations-as-timestamps", "true");
        propertyMap.put("quarkus.live-reload.connect-timeout", "30s");
        propertyMap.put("quarkus.live-reload.enabled", "true");
        propertyMap.put("quarkus.live-reload.instrumentation", "false");
        propertyMap.put("quarkus.live-reload.retry-interval", "2s");
        propertyMap.put("quarkus.live-reload.retry-max-attempts", "10");
        propertyMap.put("quarkus.locales", "fr-FR");
        propertyMap.put("quarkus.log.category.*.min-level", "inherit");
        propertyMap.put("quarkus.log.decorate-stacktraces", "true");
        propertyMap.put("quarkus.log.metrics.enabled", "false");
        // DEBUG is the lowest level logging can reach. This is what lets the DEBUG category level
        // in the run-time values take effect.
        propertyMap.put("quarkus.log.min-level", "DEBUG");
        propertyMap.put("quarkus.management.auth.enabled", "false");
        propertyMap.put("quarkus.management.auth.proactive", "true");
        propertyMap.put("quarkus.management.enable-compression", "false");
        propertyMap.put("quarkus.management.enable-decompression", "false");
        propertyMap.put("quarkus.management.enabled", "false");
        propertyMap.put("quarkus.management.root-path", "/q");
        propertyMap.put("quarkus.management.ssl.client-auth", "NONE");
        propertyMap.put("quarkus.rest.build-time-condition-aware", "true");
        propertyMap.put("quarkus.rest.default-produces", "true");
        propertyMap.put("quarkus.rest.fail-on-duplicate", "true");
        propertyMap.put("quarkus.rest.input-buffer-size", "10k");
        propertyMap.put("quarkus.rest.min-chunk-size", "128");
        propertyMap.put("quarkus.rest.output-buffer-size", "8191");
        propertyMap.put("quarkus.rest.removes-trailing-slash", "true");
        propertyMap.put("quarkus.rest.resume-on404", "false");
        propertyMap.put("quarkus.rest.single-default-produces", "true");
        propertyMap.put("quarkus.virtual-threads.enabled", "true");
        propertyMap.put("quarkus.virtual-threads.name-prefix", "quarkus-virtual-thread-");
        propertyMap.put("quarkus.virtual-threads.shutdown-check-interval", "5s");
        propertyMap.put("quarkus.virtual-threads.shutdown-timeout", "1M");
        // In MicroProfile Config a higher ordinal wins on lookup, so Integer.MAX_VALUE puts this
        // source above all others. For example, an environment variable (ordinal 300) setting
        // quarkus.http.root-path to /api is ignored, and "/" is still returned.
        DefaultValuesConfigSource dvcs = new DefaultValuesConfigSource(propertyMap, "BuildTime RunTime Fixed", Integer.MAX_VALUE);
        // The wrapper, not dvcs itself, is the object published through the source field.
        source = new DisableableConfigSource(dvcs);
    }

    public BuildTimeRunTimeFixedConfigSourceBuilder() {
    }

    @Override
    public SmallRyeConfigBuilder configBuilder(final SmallRyeConfigBuilder builder) {
        // The same static instance is added on each call, so several builders share one map. The
        // builder passed in is changed in place and returned for chaining.
        builder.withSources(source);
        return builder;
    }
}
