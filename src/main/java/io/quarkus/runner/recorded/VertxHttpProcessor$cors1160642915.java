/*
 * Creates the CORS handler from the runtime HTTP config and stores it in the startup context under
 * "proxykey111", where the router finalization task wraps it in a filter.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxHttpProcessor$cors1160642915 implements StartupTask {


    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, java.lang.Object[] parameters) {
        io.quarkus.vertx.http.runtime.VertxHttpConfig httpConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        io.quarkus.runtime.RuntimeValue httpConfigValue = new io.quarkus.runtime.RuntimeValue(httpConfig);
        // corsHandler gets null as its only argument. The finalizeRouter task casts the stored
        // result to a Vert.x Handler, so it must be one.
        context.putValue("proxykey111", new io.quarkus.vertx.http.runtime.cors.CORSRecorder(httpConfigValue).corsHandler(null));
    }
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }
}
