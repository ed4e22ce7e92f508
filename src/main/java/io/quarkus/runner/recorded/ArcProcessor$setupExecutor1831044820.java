/*
 * Hands the executor stored under proxykey54 to ArcRecorder.initExecutor.
 * MutinyProcessor.runtimeInit reads the same key, so both steps get one shared object.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ArcProcessor$setupExecutor1831044820 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        ArcRecorder arcRecorder = new ArcRecorder();
        // This task casts the value to ExecutorService, while the Mutiny step casts the same
        // object to ScheduledExecutorService, so a non-null value has to satisfy the narrower
        // type.
        Object param_ExecutorService = startupContext.getValue("proxykey54");
        arcRecorder.initExecutor((java.util.concurrent.ExecutorService) param_ExecutorService);
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }
}
