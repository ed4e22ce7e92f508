/*
 * Validates TLS certificates at startup and publishes a supplier. deploy_0 binds the quarkus.tls
 * mapping into a new CertificateRecorder. It then calls validateCertificates with an empty set,
 * the value under proxykey77 and the ShutdownContext. Finally it stores getSupplier's result under
 * proxykey80; the supplier comes from the same recorder instance that ran the validation.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;

public class CertificatesProcessor$initializeCertificate829381569 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        Object tlsConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.tls.runtime.config.TlsConfig.class, "quarkus.tls");
        CertificateRecorder certificateRecorder = new CertificateRecorder((io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(tlsConfig));
        // The set is empty, so validateCertificates receives no elements through this argument.
        java.util.HashSet hashSet = new java.util.HashSet();
        Object param_RuntimeValue = startupContext.getValue("proxykey77");
        Object param_ShutdownContext = startupContext.getValue("io.quarkus.runtime.ShutdownContext");
        certificateRecorder.validateCertificates((java.util.Set) hashSet, (io.quarkus.runtime.RuntimeValue) param_RuntimeValue, (io.quarkus.runtime.ShutdownContext) param_ShutdownContext);
        // getSupplier is called only after validateCertificates has returned; if validation
        // throws, nothing is stored under proxykey80.
        Object supplier = certificateRecorder.getSupplier();
        startupContext.putValue("proxykey80", supplier);
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }
}
