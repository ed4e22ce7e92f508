/*
 * Stores the recorder's I/O thread detector under proxykey38 in the StartupContext. Unlike the
 * other Vert.x core tasks here, it reads no configuration mappings.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Auto-generated startup task containing recorded bytecode.
 */
public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        StartupContext startupContext = context;
        startupContext.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(startupContext, $quarkus$createArray());
        return;
    }

    public void deploy_0(StartupContext context, Object[] results) {
        // the recorder is built with empty runtime values here
        Object t0 = new RuntimeValue();
        Object t1 = new RuntimeValue();
        Object t2 = new RuntimeValue();
        Object t3 = new VertxCoreRecorder((RuntimeValue) t0, (RuntimeValue) t1, (RuntimeValue) t2);
        // The detector goes into the context as returned, and no earlier context value is read, so
        // this task has no ordering need.
        context.putValue("proxykey38", ((VertxCoreRecorder) t3).detector());
        return;
    }

    public Object[] $quarkus$createArray() {
    	return new Object[0];
	}

}
