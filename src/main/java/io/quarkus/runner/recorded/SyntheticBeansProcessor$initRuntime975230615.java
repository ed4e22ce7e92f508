/*
 * Turns values published by earlier startup tasks into bean creators for runtime init. Each of
 * thirteen context entries is passed through ArcRecorder.createFunction and stored back under a
 * new key, proxykey84 to proxykey96. Each new entry is then placed in a map keyed by a bean
 * identifier string, and the map goes to initRuntimeSupplierBeans. Inputs come from other tasks:
 * "proxykey37" from ValueRegistryProcessor.valueRegistry, "proxykey49" from
 * ValueRegistryProcessor.runtimeInfo, "proxykey54" from ThreadPoolSetup and "proxykey57" from
 * SmallRyeContextPropagationProcessor.build. Those tasks must therefore deploy before this one.
 */
package io.quarkus.runner.recorded;

public class SyntheticBeansProcessor$initRuntime975230615 implements io.quarkus.runtime.StartupTask {

    @Override
    public void deploy(io.quarkus.runtime.StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(io.quarkus.runtime.StartupContext context, Object[] param_holder) {
        io.quarkus.arc.runtime.ArcRecorder recorder = new io.quarkus.arc.runtime.ArcRecorder();
        // The command-line arguments are read under the StartupContext's own key rather than a
        // proxykey entry; like most inputs here they are cast to Supplier before createFunction.
        context.putValue("proxykey84", recorder.createFunction((java.util.function.Supplier)context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args")));
        context.putValue("proxykey85", recorder.createFunction((java.util.function.Supplier)context.getValue("proxykey37")));
        context.putValue("proxykey86", recorder.createFunction((java.util.function.Supplier)context.getValue("proxykey43")));
        context.putValue("proxykey87", recorder.createFunction((java.util.function.Supplier)context.getValue("proxykey44")));
        context.putValue("proxykey88", recorder.createFunction((java.util.function.Supplier)context.getValue("proxykey49")));
        // Unlike its neighbours, this input gets no cast, so the executor object from
        // ThreadPoolSetup reaches createFunction as a plain Object.
        context.putValue("proxykey89", recorder.createFunction(context.getValue("proxykey54")));
        context.putValue("proxykey90", recorder.createFunction((java.util.function.Supplier)context.getValue("proxykey57")));
        context.putValue("proxykey91", recorder.createFunction((java.util.function.Supplier)context.getValue("proxykey61")));
        // The entries at proxykey66 and proxykey67 are RuntimeValue instances rather than
        // Suppliers and are cast to match.
        context.putValue("proxykey92", recorder.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey66")));
        context.putValue("proxykey93", recorder.createFunction((io.quarkus.runtime.RuntimeValue)context.getValue("proxykey67")));
        context.putValue("proxykey94", recorder.createFunction((java.util.function.Supplier)context.getValue("proxykey63")));
        context.putValue("proxykey95", recorder.createFunction((java.util.function.Supplier)context.getValue("proxykey62")));
        context.putValue("proxykey96", recorder.createFunction((java.util.function.Supplier)context.getValue("proxykey80")));
        // Every value put into this map is a creator stored just above, read back from the
        // context; put order has no effect because the map is a HashMap.
        java.util.Map beanRuntimeValues = new java.util.HashMap();
        java.lang.Object eventLoopGroupCreator = context.getValue("proxykey94");
        // The keys are opaque bean identifiers and must match exactly; two different identifiers
        // both name EventLoopGroup, fed from proxykey94 and proxykey95.
        beanRuntimeValues.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3", eventLoopGroupCreator);
        java.lang.Object tlsRegistryCreator = context.getValue("proxykey96");
        beanRuntimeValues.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a", tlsRegistryCreator);
        java.lang.Object commandLineArgsCreator = context.getValue("proxykey84");
        beanRuntimeValues.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", commandLineArgsCreator);
        java.lang.Object routerCreator = context.getValue("proxykey92");
        beanRuntimeValues.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", routerCreator);
        java.lang.Object executorServiceCreator = context.getValue("proxykey86");
        beanRuntimeValues.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4", executorServiceCreator);
        java.lang.Object basicAuthCreator = context.getValue("proxykey87");
        beanRuntimeValues.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e", basicAuthCreator);
        java.lang.Object managedExecutorCreator = context.getValue("proxykey90");
        beanRuntimeValues.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8", managedExecutorCreator);
        java.lang.Object valueRegistryCreator = context.getValue("proxykey85");
        beanRuntimeValues.put("io_quarkus_registry_ValueRegistry_34c323ea5c80b9bdd064041c0bfaef5ac967a376", valueRegistryCreator);
        java.lang.Object otherEventLoopGroupCreator = context.getValue("proxykey95");
        beanRuntimeValues.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8", otherEventLoopGroupCreator);
        java.lang.Object scheduledExecutorCreator = context.getValue("proxykey89");
        beanRuntimeValues.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51", scheduledExecutorCreator);
        java.lang.Object httpServerCreator = context.getValue("proxykey88");
        beanRuntimeValues.put("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003", httpServerCreator);
        java.lang.Object mutinyRouterCreator = context.getValue("proxykey93");
        beanRuntimeValues.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790", mutinyRouterCreator);
        java.lang.Object vertxCreator = context.getValue("proxykey91");
        beanRuntimeValues.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", vertxCreator);
        // Left empty, since this step supplies only runtime creators and no static values.
        java.util.Map beanStaticValues = new java.util.HashMap();
        recorder.initRuntimeSupplierBeans(beanRuntimeValues, beanStaticValues);

    }

    public java.lang.Object[] $quarkus$createArray( ) {
        java.lang.Object[] param_holder = new java.lang.Object[]{};
        return param_holder;
    }


}
