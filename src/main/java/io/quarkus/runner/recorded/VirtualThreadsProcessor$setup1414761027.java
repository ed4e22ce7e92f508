/*
 * Sets up virtual-thread support from the "quarkus.virtual-threads" config and publishes the
 * recorder's current supplier under "proxykey43". setupVirtualThreads runs first, and the supplier
 * is taken from the same recorder afterwards.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class VirtualThreadsProcessor$setup1414761027 implements StartupTask {


    @Override
    public void deploy(StartupContext context) {

        context.setCurrentBuildStepName("VirtualThreadsProcessor.setup");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, java.lang.Object[] parameters) {
        io.quarkus.virtual.threads.VirtualThreadsConfig config = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.virtual.threads.VirtualThreadsConfig.class, "quarkus.virtual-threads");
        io.quarkus.virtual.threads.VirtualThreadsRecorder recorder = new io.quarkus.virtual.threads.VirtualThreadsRecorder(config);
        io.quarkus.runtime.ShutdownContext shutdownContext = (io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        io.quarkus.runtime.LaunchMode launchMode = io.quarkus.runtime.LaunchMode.valueOf("NORMAL");
        // Takes the shutdown context from the startup context, stored under its class name, and a
        // launch mode fixed to NORMAL.
        recorder.setupVirtualThreads(shutdownContext, launchMode);
        // Read from the same recorder instance after setupVirtualThreads has returned, so moving
        // this line above the setup call changes when the supplier is read.
        context.putValue("proxykey43", recorder.getCurrentSupplier());
    }
    public java.lang.Object[] $quarkus$createArray() {
        return new java.lang.Object[]{};
    }
}
