/*
 * Wraps the ArC container in a bean container. deploy_0 reads the container that
 * ArcProcessor.initializeContainer stores under proxykey102, so that task has to run first. It
 * passes the container and an empty list to ArcRecorder.initBeanContainer and stores the result
 * under proxykey104. ResteasyReactiveProcessor.setupEndpoints builds every controller factory from
 * that key.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$notifyBeanContainerListeners1304312071 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.notifyBeanContainerListeners");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        try {
            ArcRecorder arcRecorder = new ArcRecorder();
            // The list is empty, so initBeanContainer gets no elements through this argument.
            java.util.ArrayList arrayList = new java.util.ArrayList();
            Object param_ArcContainer = startupContext.getValue("proxykey102");
            Object beanContainer = arcRecorder.initBeanContainer((io.quarkus.arc.ArcContainer) param_ArcContainer, (java.util.List) arrayList);
            startupContext.putValue("proxykey104", beanContainer);
        } catch (Throwable throwable) {
            // Failures pass up unwrapped through sneakyThrow, whether checked or not.
            throw sneakyThrow(throwable);
        }
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
