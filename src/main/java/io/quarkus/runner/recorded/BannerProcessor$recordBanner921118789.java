/*
 * Prepares the startup banner. deploy_0 binds the quarkus.banner config mapping and wraps it in a
 * RuntimeValue for a new BannerRecorder. It asks that recorder for a banner supplier built from a
 * fixed multi-line text and stores the supplier under proxykey59 for later tasks.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.BannerRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class BannerProcessor$recordBanner921118789 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        startupContext.setCurrentBuildStepName("BannerProcessor.recordBanner");
        this.deploy_0(startupContext, $quarkus$createArray());
    }

    public void deploy_0(StartupContext startupContext, Object[] parameters) {
        // The cast assumes the active Config is a SmallRyeConfig, because getConfigMapping is not
        // part of the MicroProfile Config interface.
        Object bannerConfig = ((io.smallrye.config.SmallRyeConfig) org.eclipse.microprofile.config.ConfigProvider.getConfig()).getConfigMapping(io.quarkus.runtime.BannerRuntimeConfig.class, "quarkus.banner");
        BannerRecorder bannerRecorder = new BannerRecorder((io.quarkus.runtime.RuntimeValue) new io.quarkus.runtime.RuntimeValue(bannerConfig));
        // Backslashes in this text are written doubled and each line ends in \n, so any edit must
        // keep that escaping.
        Object bannerSupplier = bannerRecorder.provideBannerSupplier("__  ____  __  _____   ___  __ ____  ______ \n --/ __ \\/ / / / _ | / _ \\/ //_/ / / / __/ \n -/ /_/ / /_/ / __ |/ , _/ ,< / /_/ /\\ \\   \n--\\___\\_\\____/_/ |_/_/|_/_/|_|\\____/___/   \n");
        startupContext.putValue("proxykey59", bannerSupplier);
    }

    public Object[] $quarkus$createArray() {
        Object[] array = new Object[0];
        return array;
    }
}
