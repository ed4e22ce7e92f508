/*
 * Registers shutdown listeners at startup. It reads the shutdown settings mapped under the
 * "quarkus.shutdown" prefix and wraps them for a ShutdownRecorder. It then gives that recorder the
 * two listener objects that earlier startup tasks left in the shared StartupContext.
 */
package io.quarkus.runner.recorded;

public class ShutdownListenerBuildStep$setupShutdown1533204416 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] param_holder) {
        // The cast assumes the active MicroProfile Config is a SmallRyeConfig; any other
        // implementation fails here with a ClassCastException.
        java.lang.Object configObject = ((io.smallrye.config.SmallRyeConfig)org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping((java.lang.Class)io.quarkus.runtime.shutdown.ShutdownConfig.class, (java.lang.String)"quarkus.shutdown");
        io.quarkus.runtime.RuntimeValue config = new io.quarkus.runtime.RuntimeValue<>(configObject);
        io.quarkus.runtime.shutdown.ShutdownRecorder recorder = new io.quarkus.runtime.shutdown.ShutdownRecorder(config);
        // The list is sized for the two entries added below, and listener order follows the order
        // of the two lookups.
        java.util.List listeners = new java.util.ArrayList(2);
        java.lang.Object firstListener = context.getValue("proxykey75");
        listeners.add(firstListener);
        java.lang.Object secondListener = context.getValue("proxykey216");
        listeners.add(secondListener);
        recorder.setListeners(listeners, false);

    }

    public java.lang.Object[] $quarkus$createArray( ) {
        java.lang.Object[] param_holder = new java.lang.Object[]{};
        return param_holder;
    }


}
