/*
 * Finishes REST handler setup. deploy_0 binds the quarkus.rest and quarkus.http mappings into a
 * new ResteasyReactiveRuntimeRecorder. It builds a map from the RuntimeConfiguration class to the
 * object that ResteasyReactiveProcessor.runtimeConfiguration stores under proxykey212. It then
 * calls configureHandlers with the value under proxykey204 and that map, so the
 * runtimeConfiguration task has to run before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$configureHandlers184057458 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.configureHandlers");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        try {
            // These are the same two mappings the runtimeConfiguration task reads, but this task
            // builds its own recorder instead of sharing that one.
            Object restConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
            Object httpConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
            ResteasyReactiveRuntimeRecorder resteasyReactiveRuntimeRecorder = new ResteasyReactiveRuntimeRecorder((io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(restConfig), (io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(httpConfig));
            java.util.HashMap hashMap = new java.util.HashMap();
            // Loads the key type by name through the current thread's context class loader and
            // initializes it, so the key is the Class object as that loader sees it. Class.forName
            // can throw the checked ClassNotFoundException, which the catch block rethrows
            // unwrapped.
            Class runtimeConfigurationType = Class.forName("org.jboss.resteasy.reactive.server.spi.RuntimeConfiguration", true, Thread.currentThread().getContextClassLoader());
            Object param_RuntimeConfiguration = startupContext.getValue("proxykey212");
            // The map holds one entry, the RuntimeConfiguration type mapped to the object built by
            // the runtimeConfiguration task.
            hashMap.put(runtimeConfigurationType, param_RuntimeConfiguration);
            resteasyReactiveRuntimeRecorder.configureHandlers((io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey204"), (java.util.Map) hashMap);
        } catch (Throwable throwable) {
            // Any Throwable from the lookup, the cast or configureHandlers leaves deploy_0
            // unchanged.
            throw sneakyThrow(throwable);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
