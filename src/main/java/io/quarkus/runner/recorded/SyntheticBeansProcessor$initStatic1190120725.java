/*
 * Static-init counterpart of the runtime bean setup. It wraps the Supplier stored under
 * "proxykey73" with ArcRecorder.createFunction and stores the result as "proxykey82". It then
 * passes that result to initStaticSupplierBeans in a one-entry map keyed by a JacksonSupport bean
 * identifier.
 */
package io.quarkus.runner.recorded;

public class SyntheticBeansProcessor$initStatic1190120725 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] param_holder) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        context.putValue("proxykey82", recorder.createFunction((java.util.function.Supplier)context.getValue("proxykey73")));
        java.util.Map beanRuntimeValues = new java.util.HashMap();
        // Read back right after being stored, so the map holds the same object published under
        // proxykey82.
        java.lang.Object jacksonSupportCreator = context.getValue("proxykey82");
        beanRuntimeValues.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da", jacksonSupportCreator);
        java.util.Map beanStaticValues = new java.util.HashMap();
        recorder.initStaticSupplierBeans(beanRuntimeValues, beanStaticValues);

    }

    public java.lang.Object[] $quarkus$createArray( ) {
        java.lang.Object[] param_holder = new java.lang.Object[]{};
        return param_holder;
    }


}
