/*
 * Starts the HTTP server. deploy_0 builds a VertxHttpRecorder from the config mappings and reads
 * three values from the startup context: the Vert.x supplier ("proxykey61"), the shutdown context
 * and a second supplier ("proxykey39"). It then calls startServer with launch mode NORMAL and
 * fixed boolean flags. The whole body runs inside a try block whose catch passes any Throwable to
 * rethrow, so checked exceptions leave deploy_0 unwrapped even though it declares none.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {


    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    @SuppressWarnings("unchecked")
    public void deploy_0(StartupContext context, java.lang.Object[] parameters) {
        // The try spans every step, so a failure in a config lookup or in building the recorder
        // also takes the rethrow path, not just startServer.
        try {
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
        java.util.List extraList = new java.util.ArrayList();
        java.util.function.Supplier vertxSupplier = (java.util.function.Supplier) context.getValue("proxykey61");
        // The shutdown context is stored under its interface's full class name rather than a proxy
        // key.
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        java.util.function.Supplier otherSupplier = (java.util.function.Supplier) context.getValue("proxykey39");
        // The four booleans are positional literals (false, true, false, true); reordering them
        // changes which startServer option gets which value. Nothing is stored back in the
        // context.
        recorder.startServer(vertxSupplier, shutdownContext, launchMode, false, true, otherSupplier, extraList, false, true);
        } catch (java.lang.Throwable thrown) {
            // The throw keyword satisfies the compiler's flow analysis, since rethrow never
            // returns normally. T is inferred as an unchecked type, so deploy_0 needs no throws
            // clause.
            throw rethrow(thrown);
        }
    }
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> T rethrow(java.lang.Throwable thrown) throws T {
        // Through erasure the cast to T is not checked at run time, so a checked exception passes
        // through as the same object.
        throw (T) thrown;
    }

}
