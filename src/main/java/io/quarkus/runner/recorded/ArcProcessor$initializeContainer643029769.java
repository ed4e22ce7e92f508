/*
 * Builds the ArC container at startup. deploy names the step on the shared StartupContext and
 * hands off to deploy_0. deploy_0 reads the ShutdownContext and the value under proxykey35, passes
 * both to ArcRecorder.initContainer with two false flags, and stores the result under proxykey102.
 * ArcProcessor.notifyBeanContainerListeners reads the value from that key.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$initializeContainer643029769 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        // The name is set before deploy_0 runs, so the context already carries it if deploy_0
        // throws.
        startupContext.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        try {
            ArcRecorder arcRecorder = new ArcRecorder();
            Object param_ShutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
            Object param_RuntimeValue = startupContext.getValue("proxykey35");
            Object container = arcRecorder.initContainer((io.quarkus.runtime.ShutdownContext) param_ShutdownContext, (io.quarkus.runtime.RuntimeValue) param_RuntimeValue, false, false);
            startupContext.putValue("proxykey102", container);
        } catch (Throwable throwable) {
            // Rethrows any failure unchanged, checked exceptions included, rather than wrapping
            // it.
            throw sneakyThrow(throwable);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }

    /**
     * Throws its argument cast to T, which erasure leaves unchecked. The RuntimeException return
     * type only lets callers write throw; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
