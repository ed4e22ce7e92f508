/*
 * Builds, once per class load, a configuration object for a fixed set of build-time settings, and
 * keeps the mapped interfaces in static fields. Static members initialise in source order: the
 * converters come first, then the mapping descriptors, each with its load block, and then the
 * final static block. That block feeds the converters and nine of the descriptors into a
 * SmallRyeConfigBuilder, builds the config, and reads one mapping per held field. Because the
 * whole build runs inside class initialisation, the first access to any static field here pays for
 * it.
 */
package io.quarkus.runtime.generated;

import io.quarkus.jackson.runtime.JacksonBuildTimeConfig;
import io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig;
import io.quarkus.runtime.ApplicationConfig;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.LocalesBuildTimeConfig;
import io.quarkus.runtime.configuration.AbstractConfigBuilder;
import io.quarkus.runtime.configuration.CharsetConverter;
import io.quarkus.runtime.configuration.CidrAddressConverter;
import io.quarkus.runtime.configuration.DurationConverter;
import io.quarkus.runtime.configuration.InetAddressConverter;
import io.quarkus.runtime.configuration.InetSocketAddressConverter;
import io.quarkus.runtime.configuration.LocaleConverter;
import io.quarkus.runtime.configuration.MemorySizeConverter;
import io.quarkus.runtime.configuration.PathConverter;
import io.quarkus.runtime.configuration.RegexConverter;
import io.quarkus.runtime.configuration.ZoneIdConverter;
import io.quarkus.runtime.logging.LevelConverter;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.vertx.http.runtime.TrustedProxyCheckPartConverter;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.virtual.threads.VirtualThreadsConfig;
import io.smallrye.config.ConfigMappings;
import io.smallrye.config.SmallRyeConfig;
import io.smallrye.config.SmallRyeConfigBuilder;

import org.eclipse.microprofile.config.spi.Converter;

/**
 * Final and made only of static state, so no instances are needed; the inherited helpers
 * configClass, ensureLoaded, withSharedBuilder, withConverter, withMapping and withBuilder do the
 * registration work.
 */
public final class SharedConfig extends AbstractConfigBuilder {
    /**
     * The converters are typed as raw Converter so that every one fits the single withConverter
     * parameter; the cast is an upcast and cannot fail.
     */
    static Converter inetSocketAddressConverter = (Converter) new InetSocketAddressConverter();

    static Converter charsetConverter = (Converter) new CharsetConverter();

    static Converter cidrAddressConverter = (Converter) new CidrAddressConverter();

    static Converter inetAddressConverter = (Converter) new InetAddressConverter();

    static Converter regexConverter = (Converter) new RegexConverter();

    static Converter pathConverter = (Converter) new PathConverter();

    static Converter durationConverter = (Converter) new DurationConverter();

    static Converter memorySizeConverter = (Converter) new MemorySizeConverter();

    static Converter localeConverter = (Converter) new LocaleConverter();

    static Converter zoneIdConverter = (Converter) new ZoneIdConverter();

    static Converter levelConverter = (Converter) new LevelConverter();

    /**
     * This converter is the only one whose target type comes from the HTTP runtime rather than the
     * JDK or the shared configuration package.
     */
    static Converter trustedProxyCheckPartConverter = (Converter) new TrustedProxyCheckPartConverter();

    /**
     * Each descriptor pairs an interface's fully qualified name with the property prefix it maps;
     * the same pair must be passed to getConfigMapping in the final static block.
     */
    static ConfigMappings.ConfigClass jacksonBuildTimeConfigClass =
            configClass("io.quarkus.jackson.runtime.JacksonBuildTimeConfig", "quarkus.jackson");

    static {
        // Each load block names the mapping interface and then any nested or group types used by
        // the descriptor declared just above it.
        ensureLoaded("io.quarkus.jackson.runtime.JacksonBuildTimeConfig");
    }

    static ConfigMappings.ConfigClass applicationConfigClass =
            configClass("io.quarkus.runtime.ApplicationConfig", "quarkus.application");

    static {
        ensureLoaded("io.quarkus.runtime.ApplicationConfig");
    }

    static ConfigMappings.ConfigClass liveReloadConfigClass =
            configClass("io.quarkus.runtime.LiveReloadConfig", "quarkus.live-reload");

    static {
        ensureLoaded("io.quarkus.runtime.LiveReloadConfig");
    }

    /**
     * The prefix is the bare root "quarkus", which is shared with the ConfigConfig and
     * InitRuntimeConfig descriptors further down; they are told apart by interface, not by prefix.
     */
    static ConfigMappings.ConfigClass localesBuildTimeConfigClass =
            configClass("io.quarkus.runtime.LocalesBuildTimeConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.LocalesBuildTimeConfig");
    }

    static ConfigMappings.ConfigClass logBuildTimeConfigClass =
            configClass("io.quarkus.runtime.logging.LogBuildTimeConfig", "quarkus.log");

    static {
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig");
        // A nested type is named with its binary name, using '$' between the outer and inner
        // class, because that is the form the JVM uses to look a class up by name.
        ensureLoaded("io.quarkus.runtime.logging.LogBuildTimeConfig$CategoryBuildTimeConfig");
    }

    /**
     * "quarkus.rest" is also the prefix of the server runtime descriptor below, so two interfaces
     * read from the same subtree.
     */
    static ConfigMappings.ConfigClass resteasyReactiveConfigClass = configClass(
            "io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig", "quarkus.rest");

    static {
        ensureLoaded("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig");
        ensureLoaded("io.quarkus.resteasy.reactive.common.runtime.ResteasyReactiveConfig$ExceptionMappingConfig");
    }

    static ConfigMappings.ConfigClass vertxHttpBuildTimeConfigClass =
            configClass("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig", "quarkus.http");

    static {
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig");
        // Group types are listed by name only; none of them gets its own descriptor.
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HttpStaticDirConfig");
    }

    static ConfigMappings.ConfigClass managementInterfaceBuildTimeConfigClass = configClass(
            "io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig", "quarkus.management");

    static {
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementAuthConfig");
    }

    static ConfigMappings.ConfigClass virtualThreadsConfigClass =
            configClass("io.quarkus.virtual.threads.VirtualThreadsConfig", "quarkus.virtual-threads");

    static {
        ensureLoaded("io.quarkus.virtual.threads.VirtualThreadsConfig");
    }

    /**
     * From here on the descriptors (banner, config, launch, thread pool, console, init, log,
     * shutdown, REST server, Vert.x, auth, HTTP, management, TLS) are created and their types
     * loaded, but the final static block passes none of them to withMapping.
     */
    static ConfigMappings.ConfigClass bannerRuntimeConfigClass =
            configClass("io.quarkus.runtime.BannerRuntimeConfig", "quarkus.banner");

    static {
        ensureLoaded("io.quarkus.runtime.BannerRuntimeConfig");
    }

    static ConfigMappings.ConfigClass configConfigClass = configClass("io.quarkus.runtime.ConfigConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.ConfigConfig");
    }

    static ConfigMappings.ConfigClass launchConfigClass = configClass("io.quarkus.runtime.LaunchConfig", "quarkus.launch");

    static {
        ensureLoaded("io.quarkus.runtime.LaunchConfig");
    }

    static ConfigMappings.ConfigClass threadPoolConfigClass =
            configClass("io.quarkus.runtime.ThreadPoolConfig", "quarkus.thread-pool");

    static {
        ensureLoaded("io.quarkus.runtime.ThreadPoolConfig");
    }

    static ConfigMappings.ConfigClass consoleRuntimeConfigClass =
            configClass("io.quarkus.runtime.console.ConsoleRuntimeConfig", "quarkus.console");

    static {
        ensureLoaded("io.quarkus.runtime.console.ConsoleRuntimeConfig");
    }

    /**
     * This is another descriptor rooted at the bare "quarkus" prefix.
     */
    static ConfigMappings.ConfigClass initRuntimeConfigClass = configClass("io.quarkus.runtime.init.InitRuntimeConfig", "quarkus");

    static {
        ensureLoaded("io.quarkus.runtime.init.InitRuntimeConfig");
    }

    static ConfigMappings.ConfigClass logRuntimeConfigClass = configClass("io.quarkus.runtime.logging.LogRuntimeConfig", "quarkus.log");

    static {
        // This is the longest nested list: every inner group of the runtime log interface is named
        // separately, including the doubly nested rotation group under the file group.
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CategoryConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$ConsoleConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$AsyncConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$FileConfig$RotationConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$CleanupFilterConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SocketConfig");
        ensureLoaded("io.quarkus.runtime.logging.LogRuntimeConfig$SyslogConfig");
    }

    static ConfigMappings.ConfigClass shutdownConfigClass = configClass("io.quarkus.runtime.shutdown.ShutdownConfig", "quarkus.shutdown");

    static {
        ensureLoaded("io.quarkus.runtime.shutdown.ShutdownConfig");
    }

    /**
     * The two nested names below are split over two lines only for width; each is one binary class
     * name.
     */
    static ConfigMappings.ConfigClass resteasyReactiveServerRuntimeConfigClass = configClass(
            "io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig", "quarkus.rest");

    static {
        ensureLoaded("io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig");
        ensureLoaded(
                "io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$MultipartConfigGroup");
        ensureLoaded(
                "io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig$InputPartConfigGroup");
    }

    static ConfigMappings.ConfigClass vertxConfigurationClass =
            configClass("io.quarkus.vertx.core.runtime.config.VertxConfiguration", "quarkus.vertx");

    static {
        ensureLoaded("io.quarkus.vertx.core.runtime.config.VertxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.ClusterConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.EventBusConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.JksConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemKeyCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PfxConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.PemTrustCertConfiguration");
        ensureLoaded("io.quarkus.vertx.core.runtime.config.AddressResolverConfiguration");
    }

    /**
     * Three descriptors use the "quarkus.http" prefix: the build-time one above, this one and the
     * runtime one below.
     */
    static ConfigMappings.ConfigClass defaultAuthConfigClass =
            configClass("io.quarkus.vertx.http.runtime.DefaultAuthConfig", "quarkus.http");

    static {
        ensureLoaded("io.quarkus.vertx.http.runtime.DefaultAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.DefaultAuthConfig$Defaults");
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
    }

    static ConfigMappings.ConfigClass vertxHttpConfigClass = configClass("io.quarkus.vertx.http.runtime.VertxHttpConfig", "quarkus.http");

    static {
        ensureLoaded("io.quarkus.vertx.http.runtime.VertxHttpConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.AccessLogConfig");
        // AuthRuntimeConfig, FormAuthConfig, PolicyMappingConfig, PolicyConfig and CORSConfig were
        // already named in the DefaultAuthConfig block; they are listed again because each block
        // covers its own descriptor's types.
        ensureLoaded("io.quarkus.vertx.http.runtime.AuthRuntimeConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FormAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.cors.CORSConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.SameSiteCookieConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.StaticResourcesConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.TrafficShapingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.WebsocketServerConfig");
    }

    static ConfigMappings.ConfigClass managementConfigClass =
            configClass("io.quarkus.vertx.http.runtime.management.ManagementConfig", "quarkus.management");

    static {
        // Many HTTP group types repeat here, because this management descriptor draws on the same
        // body, header, limits, proxy and SSL groups as the HTTP one.
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.management.ManagementRuntimeAuthConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyMappingConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.PolicyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.BodyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.MultiPartConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.FilterConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.HeaderConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerLimitsConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ProxyConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.ServerSslConfig");
        ensureLoaded("io.quarkus.vertx.http.runtime.CertificateConfig");
    }

    /**
     * This is the last descriptor, and its load block covers key store and trust store variants
     * for several formats plus their credential provider groups.
     */
    static ConfigMappings.ConfigClass tlsConfigClass =
            configClass("io.quarkus.tls.runtime.config.TlsConfig", "quarkus.tls");

    static {
        ensureLoaded("io.quarkus.tls.runtime.config.TlsConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TlsBucketConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.KeyStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSKeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12KeyStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemKeyCertConfig$KeyCertConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.TrustStoreCredentialProviderConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.JKSTrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.P12TrustStoreConfig");
        ensureLoaded("io.quarkus.tls.runtime.config.PemCertsConfig");
    }

    /**
     * These nine fields stay null until the final static block assigns them. Because they are
     * non-final statics, any read from another class first runs this class's initialisation, so
     * callers see the assigned value unless they read during the build itself.
     */
    static ApplicationConfig applicationConfig;

    static LiveReloadConfig liveReloadConfig;

    static LocalesBuildTimeConfig localesBuildTimeConfig;

    static LogBuildTimeConfig logBuildTimeConfig;

    static ResteasyReactiveConfig resteasyReactiveConfig;

    static VertxHttpBuildTimeConfig vertxHttpBuildTimeConfig;

    static ManagementInterfaceBuildTimeConfig managementInterfaceBuildTimeConfig;

    static VirtualThreadsConfig virtualThreadsConfig;

    /**
     * Jackson is declared last here, but its descriptor was the first one created; the field order
     * and the descriptor order differ.
     */
    static JacksonBuildTimeConfig jacksonBuildTimeConfig;

    static {
        // The builder is local, so it exists only for this build; only the mapped interfaces
        // outlive the initialiser.
        final SmallRyeConfigBuilder builder = new SmallRyeConfigBuilder();
        // The shared setup is applied first, before any converter, mapping or source of this class
        // is added to the builder.
        withSharedBuilder(builder);
        // Under MicroProfile Config a higher priority wins for the same target type, so 200 puts
        // these converters ahead of any default-priority (100) converter for that type. All twelve
        // use 200, so none of them outranks another.
        withConverter(builder, "java.net.InetSocketAddress", 200, inetSocketAddressConverter);
        withConverter(builder, "java.nio.charset.Charset", 200, charsetConverter);
        withConverter(builder, "io.smallrye.common.net.CidrAddress", 200, cidrAddressConverter);
        withConverter(builder, "java.net.InetAddress", 200, inetAddressConverter);
        withConverter(builder, "java.util.regex.Pattern", 200, regexConverter);
        withConverter(builder, "java.nio.file.Path", 200, pathConverter);
        withConverter(builder, "java.time.Duration", 200, durationConverter);
        withConverter(builder, "io.quarkus.runtime.configuration.MemorySize", 200, memorySizeConverter);
        withConverter(builder, "java.util.Locale", 200, localeConverter);
        withConverter(builder, "java.time.ZoneId", 200, zoneIdConverter);
        withConverter(builder, "java.util.logging.Level", 200, levelConverter);
        // The target uses a binary name because TrustedProxyCheckPart is nested inside
        // TrustedProxyCheck.
        withConverter(builder, "io.quarkus.vertx.http.runtime.TrustedProxyCheck$TrustedProxyCheckPart", 200,
                trustedProxyCheckPartConverter);
        // Only these nine descriptors are registered, and each one must have been initialised
        // above. If this block were moved before their declarations, they would still be null when
        // passed in.
        withMapping(builder, applicationConfigClass);
        withMapping(builder, liveReloadConfigClass);
        withMapping(builder, localesBuildTimeConfigClass);
        withMapping(builder, logBuildTimeConfigClass);
        withMapping(builder, resteasyReactiveConfigClass);
        withMapping(builder, vertxHttpBuildTimeConfigClass);
        withMapping(builder, managementInterfaceBuildTimeConfigClass);
        withMapping(builder, virtualThreadsConfigClass);
        withMapping(builder, jacksonBuildTimeConfigClass);
        // The fixed config source builder is added after all mappings, and it is the only
        // source-related builder this class supplies itself.
        withBuilder(builder, new BuildTimeRunTimeFixedConfigSourceBuilder());
        // The build runs inside the static initialiser. If it throws, class initialisation fails
        // with ExceptionInInitializerError, and any later use of the class throws
        // NoClassDefFoundError.
        final SmallRyeConfig config = builder.build();
        // Each lookup passes the interface and the prefix that its descriptor registered. Adding a
        // field means adding its descriptor, its withMapping call and a lookup with a matching
        // prefix.
        applicationConfig = config.getConfigMapping(ApplicationConfig.class, "quarkus.application");
        liveReloadConfig = config.getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // Asking by class and prefix keeps this lookup apart from the other interfaces registered
        // at the root "quarkus" prefix.
        localesBuildTimeConfig = config.getConfigMapping(LocalesBuildTimeConfig.class, "quarkus");
        logBuildTimeConfig = config.getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        resteasyReactiveConfig = config.getConfigMapping(ResteasyReactiveConfig.class, "quarkus.rest");
        // Only the build-time HTTP interface is read here, even though two other interfaces share
        // the "quarkus.http" prefix.
        vertxHttpBuildTimeConfig = config.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        managementInterfaceBuildTimeConfig =
                config.getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        virtualThreadsConfig = config.getConfigMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads");
        // The last assignment completes initialisation; from this point every one of the nine
        // fields refers to a mapping of the built config.
        jacksonBuildTimeConfig = config.getConfigMapping(JacksonBuildTimeConfig.class, "quarkus.jackson");
    }
}
