/*
 * Sets up Mutiny's infrastructure at startup. It passes configureMutinyInfrastructure three values
 * taken from the context: the executor under proxykey54 (also read by ArcProcessor.setupExecutor),
 * the ShutdownContext, and the context handler under proxykey47.
 */
package io.quarkus.runner.recorded;

import io.quarkus.mutiny.runtime.MutinyInfrastructure;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class MutinyProcessor$runtimeInit1954432886 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("MutinyProcessor.runtimeInit");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        MutinyInfrastructure mutinyInfrastructure = new MutinyInfrastructure();
        // This is the same object that ArcProcessor.setupExecutor casts to ExecutorService. A
        // non-null value that is not a ScheduledExecutorService fails the cast on the call line
        // with ClassCastException.
        Object param_ScheduledExecutorService = startupContext.getValue("proxykey54");
        Object param_ShutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        Object param_ContextHandler = startupContext.getValue("proxykey47");
        mutinyInfrastructure.configureMutinyInfrastructure((java.util.concurrent.ScheduledExecutorService) param_ScheduledExecutorService, (io.quarkus.runtime.ShutdownContext) param_ShutdownContext, (org.jboss.threads.ContextHandler) param_ContextHandler);
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }
}
