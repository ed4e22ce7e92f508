/*
 * Assembles the request filter chain and completes the main router. deploy_0 builds a
 * VertxHttpRecorder from the same config mappings as the other HTTP tasks and first stores that
 * recorder's graceful-shutdown handler under "proxykey216". It then wraps three handlers taken
 * from the context in SimpleFilter objects with fixed priorities. Finally it passes those filters,
 * the body handler, both routers, the Vert.x supplier and an executor to finalizeRouter. It reads
 * values that the CORS, body-handler and router pre-initialization tasks store, so those tasks
 * must deploy before it.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {


    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, java.lang.Object[] parameters) {
        io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig httpBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig managementBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        io.quarkus.vertx.http.runtime.VertxHttpConfig httpConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        io.quarkus.vertx.http.runtime.management.ManagementConfig managementConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.management.ManagementConfig.class, "quarkus.management");
        io.quarkus.runtime.shutdown.ShutdownConfig shutdownConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.shutdown.ShutdownConfig.class, "quarkus.shutdown");
        java.lang.Object valueRegistry = context.getValue("io.quarkus.registry.ValueRegistry");
        io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue(httpConfig);
        io.quarkus.runtime.RuntimeValue managementConfigValue = new io.quarkus.runtime.RuntimeValue(managementConfig);
        io.quarkus.runtime.RuntimeValue shutdownConfigValue = new io.quarkus.runtime.RuntimeValue(shutdownConfig);
        io.quarkus.runtime.RuntimeValue valueRegistryValue = new io.quarkus.runtime.RuntimeValue(valueRegistry);
        io.quarkus.vertx.http.runtime.VertxHttpRecorder recorder = new io.quarkus.vertx.http.runtime.VertxHttpRecorder(httpBuildTimeConfig, managementBuildTimeConfig, httpConfigValue, managementConfigValue, shutdownConfigValue, valueRegistryValue);
        // The graceful-shutdown filter read back further down comes from this key, so this put
        // must stay ahead of that read.
        context.putValue("proxykey216", recorder.createGracefulShutdownHandler());
        // The capacity of 3 matches the three filters added below; the list still grows if more
        // are added.
        java.util.List filters = new java.util.ArrayList(3);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter corsFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        // The CORS filter is a non-failure filter with priority 300, the highest of the three
        // priorities used here; the others get 199 and -2147483647.
        corsFilter.setFailureHandler(false);
        // The cast assumes the CORS task stored a Handler under "proxykey111"; a value of another
        // type fails here with ClassCastException.
        io.vertx.core.Handler corsHandler = (io.vertx.core.Handler) context.getValue("proxykey111");
        corsFilter.setHandler(corsHandler);
        corsFilter.setPriority(300);
        filters.add(corsFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter failureFilter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        // This is the only one of the three filters flagged as a failure handler.
        failureFilter.setFailureHandler(true);
        io.vertx.core.Handler failureHandler = (io.vertx.core.Handler) context.getValue("proxykey208");
        failureFilter.setHandler(failureHandler);
        // -2147483647 is one above Integer.MIN_VALUE, far below the other two priorities.
        failureFilter.setPriority(-2147483647);
        filters.add(failureFilter);
        io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter filter = new io.quarkus.vertx.http.runtime.filters.Filters.SimpleFilter();
        filter.setFailureHandler(false);
        io.vertx.core.Handler handler = (io.vertx.core.Handler) context.getValue("proxykey214");
        filter.setHandler(handler);
        filter.setPriority(199);
        filters.add(filter);
        // Passed as an empty list, so no filters beyond the three above reach finalizeRouter
        // through this argument.
        java.util.List otherFilters = new java.util.ArrayList();
        io.quarkus.runtime.LiveReloadConfig liveReloadConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.LiveReloadConfig.class, "quarkus.live-reload");
        // The same empty Optional instance is passed for two separate parameters of
        // finalizeRouter.
        java.util.Optional emptyOptional = java.util.Optional.empty();
        // The body handler gets zero conditions.
        java.util.function.BooleanSupplier[] bodyHandlerConditions = new java.util.function.BooleanSupplier[]{};
        io.quarkus.runtime.logging.LogBuildTimeConfig logBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.logging.LogBuildTimeConfig.class, "quarkus.log");
        java.util.List extraList = new java.util.ArrayList();
        java.util.function.Supplier vertxSupplier = (java.util.function.Supplier) context.getValue("proxykey61");
        io.quarkus.runtime.RuntimeValue routerValue = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey66");
        io.quarkus.runtime.RuntimeValue mutinyRouterValue = (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey67");
        // The launch mode is fixed to NORMAL by name rather than read from configuration.
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        io.vertx.core.Handler bodyHandler = (io.vertx.core.Handler) context.getValue("proxykey51");
        io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter gracefulShutdownFilter = (io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter) context.getValue("proxykey216");
        java.util.concurrent.Executor executor = (java.util.concurrent.Executor) context.getValue("proxykey54");
        // This is a positional call, so the filters, the empty extra-filter list, the body handler
        // and the graceful-shutdown filter must sit at exactly these argument positions. Several
        // slots are null, and "/" and "/q/" are literal paths. Nothing from this call is stored
        // back in the context.
        recorder.finalizeRouter(null, filters, otherFilters, vertxSupplier, liveReloadConfig, emptyOptional, routerValue, mutinyRouterValue, null, null, "/", "/q/", launchMode, bodyHandlerConditions, bodyHandler, gracefulShutdownFilter, executor, logBuildTimeConfig, null, null, extraList, emptyOptional);
    }
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }
}
