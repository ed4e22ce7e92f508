/*
 * Builds the REST runtime configuration. deploy_0 binds the quarkus.rest and quarkus.http mappings
 * and wraps each in a RuntimeValue for a new ResteasyReactiveRuntimeRecorder. It calls
 * runtimeConfiguration with the value under proxykey204 and stores the result under proxykey212.
 * ResteasyReactiveProcessor.configureHandlers reads that key back as the single entry of its map.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRuntimeRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$runtimeConfiguration1367520872 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.runtimeConfiguration");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // Both mappings come from ConfigProvider.getConfig() at the moment the task runs, and the
        // cast assumes that config is a SmallRyeConfig.
        Object restConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveServerRuntimeConfig.class, "quarkus.rest");
        Object httpConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        ResteasyReactiveRuntimeRecorder resteasyReactiveRuntimeRecorder = new ResteasyReactiveRuntimeRecorder((io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(restConfig), (io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(httpConfig));
        // proxykey204 is read here but not stored by this task. The same key also feeds
        // defaultAuthFailureHandler and configureHandlers.
        Object runtimeConfiguration = resteasyReactiveRuntimeRecorder.runtimeConfiguration((io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey204"));
        // configureHandlers depends on this key, so this task has to run before it.
        startupContext.putValue("proxykey212", runtimeConfiguration);
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }
}
