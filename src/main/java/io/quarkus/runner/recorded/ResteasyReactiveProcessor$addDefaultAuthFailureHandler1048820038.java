/*
 * Builds a default auth failure handler. deploy_0 calls
 * ResteasyReactiveRecorder.defaultAuthFailureHandler with the RuntimeValue under proxykey204 and
 * false, then stores the handler under proxykey214.
 */
package io.quarkus.runner.recorded;

import io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ResteasyReactiveProcessor$addDefaultAuthFailureHandler1048820038 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("ResteasyReactiveProcessor.addDefaultAuthFailureHandler");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        ResteasyReactiveRecorder resteasyReactiveRecorder = new ResteasyReactiveRecorder();
        // The value is boxed to Boolean in an Object, then unboxed by the (boolean) cast on the
        // next line, so the recorder receives a plain false.
        Object param_boolean = false;
        Object authFailureHandler = resteasyReactiveRecorder.defaultAuthFailureHandler((io.quarkus.runtime.RuntimeValue) startupContext.getValue("proxykey204"), (boolean) param_boolean);
        startupContext.putValue("proxykey214", authFailureHandler);
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }
}
