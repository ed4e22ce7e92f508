/*
 * Configures Vert.x through the event-bus consumer recorder, then forces Vert.x to start and
 * stores forceStart's result under "proxykey77". Both calls get their Vert.x supplier from
 * "proxykey61", and forceStart runs only after configureVertx has returned.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VertxProcessor$build1135732207 implements StartupTask {


    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("VertxProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, java.lang.Object[] parameters) {
        io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder recorder = new io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder();
        java.util.List firstList = new java.util.ArrayList();
        java.util.Map map = new java.util.HashMap();
        java.util.List secondList = new java.util.ArrayList();
        java.util.function.Supplier vertxSupplier = (java.util.function.Supplier) context.getValue("proxykey61");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        // All three collections passed here are new and empty, and the launch mode is fixed to
        // NORMAL.
        recorder.configureVertx(vertxSupplier, firstList, launchMode, shutdownContext, map, secondList);
        // "proxykey61" is read a second time rather than reusing vertxSupplier.
        context.putValue("proxykey77", recorder.forceStart((java.util.function.Supplier)context.getValue("proxykey61")));
    }
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }
}
