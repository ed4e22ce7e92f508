/*
 * Builds the context-propagation runtime from the executor that ThreadPoolSetup stored under
 * "proxykey54". The recorder is configured with that executor and the ShutdownContext. A managed
 * executor is then created from the same executor and published under "proxykey57", where
 * SyntheticBeansProcessor.initRuntime reads it.
 */
package io.quarkus.runner.recorded;

public class SmallRyeContextPropagationProcessor$build1909893707 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] param_holder) {
        io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder recorder = new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder();
        // configureRuntime runs before initializeManagedExecutor, and both read the "proxykey54"
        // entry, so ThreadPoolSetup must deploy first.
        recorder.configureRuntime((java.util.concurrent.ExecutorService)context.getValue("proxykey54"), (io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"));
        java.lang.Object managedExecutor = recorder.initializeManagedExecutor((java.util.concurrent.ExecutorService)context.getValue("proxykey54"));
        context.putValue("proxykey57", managedExecutor);
    }

    public java.lang.Object[] $quarkus$createArray( ) {
        java.lang.Object[] param_holder = new java.lang.Object[]{};
        return param_holder;
    }


}
