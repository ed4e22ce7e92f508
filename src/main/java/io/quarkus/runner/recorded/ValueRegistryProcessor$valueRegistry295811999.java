/*
 * Exposes the ValueRegistry held in the context under its class-name key. The recorder wraps it in
 * a RuntimeValue, and valueRegistry() produces the object stored as "proxykey37".
 * SyntheticBeansProcessor.initRuntime later turns that object into the creator for the
 * ValueRegistry bean.
 */
package io.quarkus.runner.recorded;

public class ValueRegistryProcessor$valueRegistry295811999 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ValueRegistryProcessor.valueRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] param_holder) {
        io.quarkus.arc.runtime.ValueRegistryRecorder recorder = new io.quarkus.arc.runtime.ValueRegistryRecorder(new io.quarkus.runtime.RuntimeValue<>(context.getValue("io.quarkus.registry.ValueRegistry")));
        java.lang.Object valueRegistry = recorder.valueRegistry();
        context.putValue("proxykey37", valueRegistry);
    }

    public java.lang.Object[] $quarkus$createArray( ) {
        java.lang.Object[] param_holder = new java.lang.Object[]{};
        return param_holder;
    }


}
