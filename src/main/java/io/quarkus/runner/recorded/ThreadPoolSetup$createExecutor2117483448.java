/*
 * Creates the main executor. The thread-pool settings mapped under "quarkus.thread-pool" configure
 * an ExecutorRecorder. Its setupRunTime builds the executor from the ShutdownContext, the NORMAL
 * launch mode, the ThreadFactory at "proxykey40" and the ContextHandler at "proxykey47". The
 * result is stored as "proxykey54", which SmallRyeContextPropagationProcessor.build and
 * SyntheticBeansProcessor.initRuntime both read.
 */
package io.quarkus.runner.recorded;

public class ThreadPoolSetup$createExecutor2117483448 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] param_holder) {
        java.lang.Object configObject = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping((java.lang.Class)io.quarkus.runtime.ThreadPoolConfig.class, (java.lang.String)"quarkus.thread-pool");
        io.quarkus.runtime.RuntimeValue config = new io.quarkus.runtime.RuntimeValue<>(configObject);
        io.quarkus.runtime.ExecutorRecorder recorder = new io.quarkus.runtime.ExecutorRecorder(config);
        // The launch mode is fixed to NORMAL here rather than taken from configuration.
        java.lang.Object executor = recorder.setupRunTime((io.quarkus.runtime.ShutdownContext)context.getValue("io.quarkus.runtime.ShutdownContext"), io.quarkus.runtime.LaunchMode.valueOf("NORMAL"), (java.util.concurrent.ThreadFactory)context.getValue("proxykey40"), (org.jboss.threads.ContextHandler)context.getValue("proxykey47"));
        context.putValue("proxykey54", executor);
    }

    public java.lang.Object[] $quarkus$createArray( ) {
        java.lang.Object[] param_holder = new java.lang.Object[]{};
        return param_holder;
    }


}
