/*
 * Creates the HTTP Basic authentication mechanism object. deploy_0 binds the runtime
 * VertxHttpConfig and the build-time VertxHttpBuildTimeConfig, both under the quarkus.http prefix.
 * It builds an HttpSecurityRecorder from the two mappings and stores the result of
 * basicAuthenticationMechanismBean under proxykey44.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth285971087 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // The two mappings share the quarkus.http prefix and differ only by interface, so each
        // call names its own class.
        Object httpConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpConfig.class, "quarkus.http");
        Object httpBuildTimeConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig.class, "quarkus.http");
        // Only the runtime mapping is wrapped in a RuntimeValue; the build-time mapping goes to
        // the constructor as is.
        HttpSecurityRecorder httpSecurityRecorder = new HttpSecurityRecorder((io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(httpConfig), (io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig) httpBuildTimeConfig);
        Object basicAuthMechanism = httpSecurityRecorder.basicAuthenticationMechanismBean();
        startupContext.putValue("proxykey44", basicAuthMechanism);
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }
}
