/*
 * Works out the event loop thread count. A VertxCoreRecorder built from the Vert.x, thread-pool
 * and shutdown config mappings calculates it, and the result is stored in the StartupContext under
 * proxykey39. No context values are read, so the task depends only on the configuration that
 * ConfigProvider makes available.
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

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Auto-generated startup task containing recorded bytecode.
 */
public class VertxCoreProcessor$eventLoopCount141325562 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        StartupContext startupContext = context;
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(startupContext, $quarkus$createArray());
        return;
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // config mappings handed to the recorder
        Object o0 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        // Each mapping is fetched under its own prefix and wrapped in a RuntimeValue below before
        // the recorder sees it.
        Object o1 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        Object o2 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        Object t0 = new RuntimeValue(o0);
        Object t1 = new RuntimeValue(o1);
        Object t2 = new RuntimeValue(o2);
        Object t3 = new VertxCoreRecorder((RuntimeValue) t0, (RuntimeValue) t1, (RuntimeValue) t2);
        // The count is computed at deploy time from the mapping values rather than held as a
        // constant in this class.
        context.putValue("proxykey39", ((VertxCoreRecorder) t3).calculateEventLoopThreads());
        return;
    }

    /**
     * Returns a new zero-length array on every call.
     */
    public Object[] $quarkus$createArray() {
    	return new Object[0];
	}

}
