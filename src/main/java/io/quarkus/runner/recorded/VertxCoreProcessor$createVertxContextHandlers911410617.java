/*
 * Builds the Vert.x execution context handler: a fresh VertxCoreRecorder, fed the Vert.x,
 * thread-pool and shutdown config mappings, turns a one-element list into a handler stored under
 * proxykey47. The list's single element is read from the StartupContext under proxykey32, which
 * the dontPropagateCdiContext task stores. That task must therefore deploy before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Auto-generated startup task containing recorded bytecode.
 */
public class VertxCoreProcessor$createVertxContextHandlers911410617 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        StartupContext startupContext = context;
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(startupContext, $quarkus$createArray());
        return;
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // config mappings handed to the recorder
        Object o0 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        Object o1 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        Object o2 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        Object t0 = new RuntimeValue(o0);
        Object t1 = new RuntimeValue(o1);
        Object t2 = new RuntimeValue(o2);
        Object t3 = new VertxCoreRecorder((RuntimeValue) t0, (RuntimeValue) t1, (RuntimeValue) t2);
        // Capacity 1 matches the single value added on the next line.
        Object t4 = new ArrayList(1);
        ((Collection) t4).add(context.getValue("proxykey32"));
        // executionContextHandler receives the list rather than the raw value, so passing it more
        // inputs means adding them to t4 before this call.
        context.putValue("proxykey47", ((VertxCoreRecorder) t3).executionContextHandler((List) t4));
        return;
    }

    /**
     * Returns a fresh empty array, so deploy_0 starts with no results.
     */
    public Object[] $quarkus$createArray() {
    	return new Object[0];
	}

}
