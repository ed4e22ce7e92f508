/*
 * Publishes runtime information for the HTTP server type. A ValueRegistryRecorder is built around
 * the context's ValueRegistry entry, and the HttpServer class is loaded through the current
 * thread's context class loader. The recorder's runtimeInfo result is then stored as "proxykey49"
 * for SyntheticBeansProcessor.initRuntime.
 */
package io.quarkus.runner.recorded;

public class ValueRegistryProcessor$runtimeInfo1469417849 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("ValueRegistryProcessor.runtimeInfo");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] param_holder) {
        io.quarkus.arc.runtime.ValueRegistryRecorder recorder = new io.quarkus.arc.runtime.ValueRegistryRecorder(new io.quarkus.runtime.RuntimeValue<>(context.getValue("io.quarkus.registry.ValueRegistry")));
        java.lang.Class httpServerClass;
        try {
            // Passing true initializes the class when it loads. A missing class raises
            // ClassNotFoundException, which sneakyThrow rethrows unchanged instead of wrapping.
            httpServerClass = (java.lang.Class) java.lang.Class.forName("io.quarkus.vertx.http.HttpServer",true,Thread.currentThread().getContextClassLoader());
        } catch (java.lang.Throwable t) {
            throw sneakyThrow(t);
        }
        java.lang.Object runtimeInfo = recorder.runtimeInfo(httpServerClass);
        context.putValue("proxykey49", runtimeInfo);
    }

    public java.lang.Object[] $quarkus$createArray( ) {
        java.lang.Object[] param_holder = new java.lang.Object[]{};
        return param_holder;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @java.lang.SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> T sneakyThrow(java.lang.Throwable exception) throws T {
        return (T)exception;
    }

}
