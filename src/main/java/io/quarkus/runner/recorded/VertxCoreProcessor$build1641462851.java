/*
 * Boots Vert.x core: three config mappings are wrapped in RuntimeValue holders for a new
 * VertxCoreRecorder, which first wraps the main executor for Mutiny and then configures Vert.x.
 * The executor is read from the shared StartupContext under proxykey54, and the three results are
 * written back under proxykey61 to proxykey63. Whatever task stores proxykey54 must therefore
 * deploy before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Auto-generated startup task containing recorded bytecode.
 */
public class VertxCoreProcessor$build1641462851 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        StartupContext startupContext = context;
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(startupContext, $quarkus$createArray());
        return;
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // config mappings handed to the recorder
        Object o0 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        // Casting to SmallRyeConfig throws ClassCastException if the active Config is of any other
        // type.
        Object o1 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        Object o2 = ((SmallRyeConfig) ConfigProvider.getConfig()).getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        Object t0 = new RuntimeValue(o0);
        Object t1 = new RuntimeValue(o1);
        Object t2 = new RuntimeValue(o2);
        Object t3 = new VertxCoreRecorder((RuntimeValue) t0, (RuntimeValue) t1, (RuntimeValue) t2);
        ((VertxCoreRecorder) t3).wrapMainExecutorForMutiny((ScheduledExecutorService) context.getValue("proxykey54"));
        // Left empty, so configureVertx receives a list with no entries.
        Object t4 = new ArrayList();
        Object t5 = LaunchMode.valueOf("NORMAL");
        // Passes the same proxykey54 executor that was wrapped for Mutiny above, plus the shutdown
        // context stored under the ShutdownContext class name.
        context.putValue("proxykey61", ((VertxCoreRecorder) t3).configureVertx((LaunchMode) t5, (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (List) t4, (ExecutorService) context.getValue("proxykey54")));
        context.putValue("proxykey62", ((VertxCoreRecorder) t3).mainSupplier());
        context.putValue("proxykey63", ((VertxCoreRecorder) t3).bossSupplier());
        return;
    }

    /**
     * Returns a new zero-length array on each call, which deploy_0 receives as its results.
     */
    public Object[] $quarkus$createArray() {
    	return new Object[0];
	}

}
