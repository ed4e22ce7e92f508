/*
 * Fills a shared map with bean objects keyed by short string identifiers, splitting the work over
 * three static methods that all write into the same map. Beans without dependencies are
 * constructed with no arguments, while each dependent bean receives earlier entries looked up by
 * key and cast to Supplier. A lookup only finds entries already put, so every key must be inserted
 * before any constructor that reads it. addBeans0 must run first, because addBeans1 and addBeans2
 * both read keys it inserts. The map passed in is the only state the methods share.
 */
package io.quarkus.arc.setup;

/**
 * Final, with only static package-private methods, so it holds no state of its own; callers in the
 * same package pass in the map to fill.
 */
public final class Default_ComponentsProvider_addBeans0 {

    /**
     * Puts the base beans and their first layer of dependents. The map is raw, so entries go in
     * unchecked, and the casts to Supplier on each get are what let a stored bean object be handed
     * to another bean's constructor. If a key were read before being put, Map.get would return
     * null and that null would be passed on as the supplier.
     */
    static void addBeans0(java.util.Map beans) {
        // No constructor arguments; its key is read by the Mutiny Vertx producer below and by the
        // event bus producers in addBeans1 and addBeans2, so this put must come before all three.
        beans.put("0wi88W9XZ3x1f4JVI9ZRjPmtA1I", new io.quarkus.vertx.runtime.VertxProducer_Bean());
        beans.put("2mfqoMdjU0Ow1yDrYo8fKkzx32A", new io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper_Bean());
        beans.put("7CdlftOjU7bn-NS0rAbXVTF2YfA", new io.quarkus.jackson.runtime.JacksonSupport_7CdlftOjU7bn_NS0rAbXVTF2YfA_Synthetic_Bean());
        beans.put("H0LuSTKkmkjPfYju6THJDeJGz0U", new pro.brilano.inference.host.ProcessSampler_Bean());
        beans.put("OCB0jIj2-33RaV4JRxsBgLD5iaU", new io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper_Bean());
        beans.put("TwJ1AFaaKtVBzc5SZrPBvXM671o", new io.quarkus.vertx.http.runtime.CurrentRequestProducer_Bean());
        // Synthetic Vertx bean, used as the second argument of both the Mutiny Vertx producer
        // below and the plain event bus producer in addBeans1.
        beans.put("Wa8BliJmZ6bLsHmwm1PhPoNydzE", new io.vertx.core.Vertx_Wa8BliJmZ6bLsHmwm1PhPoNydzE_Synthetic_Bean());
        beans.put("WxzLIHPHdOBXTdptDUEqyye3xzs", new io.quarkus.arc.runtime.ConfigStaticInitValues_Bean());
        beans.put("YNxa3Q6Drz564BnGsZQegTaQhB8", new io.quarkus.resteasy.reactive.server.runtime.QuarkusContextProducers_Bean());
        beans.put("ZMes0Yo6HsWixdWYNWZOvMsRHzQ", new io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean());
        beans.put("dIOoVX2bXE8BFwBfo7Gn6HTF6sM", new io.quarkus.jackson.runtime.JacksonBuildTimeConfig_dIOoVX2bXE8BFwBfo7Gn6HTF6sM_Synthetic_Bean());
        // First dependent bean: both suppliers come from entries put earlier in this method. Its
        // own key is then read by the Mutiny event bus producer in addBeans2, forming a three-step
        // chain from VertxProducer through this bean to that one.
        beans.put("foVxcLITvi8310F4ECsEaBX0a0w", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutiny_1b770kSoqIT9CP_xCNF0x_c4wtM_Bean(
                (java.util.function.Supplier) beans.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I"),
                (java.util.function.Supplier) beans.get("Wa8BliJmZ6bLsHmwm1PhPoNydzE")));
        beans.put("g65CBS6A1xG3bDK3ty82ropUokQ", new pro.brilano.inference.host.MetricsSampler_Bean());
        beans.put("hHkvlriVgWNqyoqIfm-YMVHlxSU", new io.quarkus.jackson.runtime.ObjectMapperProducer_Bean());
        beans.put("n2dUqjXitIITFR__6OgM27qqiDA", new io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper_Bean());
        // Built from the static-init config values entry. It starts the longest chain here: config
        // values, this interceptor, ConfigProducer, the optional-property producer, Configuration,
        // then RuntimeService. Moving any link below the bean that reads it would hand null to
        // that dependent.
        beans.put("n_nlcnbOE2DR3HKFMS-iFTk3T2U", new io.quarkus.arc.runtime.ConfigStaticInitCheckInterceptor_Bean(
                (java.util.function.Supplier) beans.get("WxzLIHPHdOBXTdptDUEqyye3xzs")));
        beans.put("ob2cqXkrubm2Y-whsz_1E55LYDI", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_Bean());
        beans.put("qqM_5-7REjR9R5ByZTRlco2LNoY", new org.jboss.resteasy.reactive.server.injection.ContextProducers_Bean());
        beans.put("6qEDFBbmBnef8H-wC9OfhSbKbf8", new io.quarkus.resteasy.reactive.server.runtime.QuarkusContextProducers_ProducerMethod_providers_HZqlmFyAJ9hlyMcrIzRlosoXjKw_Bean(
                (java.util.function.Supplier) beans.get("YNxa3Q6Drz564BnGsZQegTaQhB8")));
        // ObjectMapper producer method bean built from the ObjectMapperProducer entry; many later
        // beans take this supplier, from the model tree bean here to AutostartService in
        // addBeans1.
        beans.put("9Fdfkls0jut9YUt_34jzIx8swzE", new io.quarkus.jackson.runtime.ObjectMapperProducer_ProducerMethod_objectMapper_KgqnG0Hv0d6QYgKd_v_HRXlW39Y_Bean(
                (java.util.function.Supplier) beans.get("hHkvlriVgWNqyoqIfm-YMVHlxSU")));
        beans.put("B-Ula3shMCMDHaWGRCHMTrs1SVo", new io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_bcI9FtU7pcNOHntvVCkP17muvXY_Bean(
                (java.util.function.Supplier) beans.get("ZMes0Yo6HsWixdWYNWZOvMsRHzQ")));
        beans.put("iZGYwDBf1UldOm0SA3hiOVDTbQo", new io.smallrye.config.inject.ConfigProducer_Bean(
                (java.util.function.Supplier) beans.get("n_nlcnbOE2DR3HKFMS-iFTk3T2U")));
        beans.put("nKAGUlJwjyfauHACE2Jo9FTAIRs", new pro.brilano.inference.model.HuggingFaceTree_Bean(
                (java.util.function.Supplier) beans.get("9Fdfkls0jut9YUt_34jzIx8swzE")));
        // The string and optional config property producers both take the ConfigProducer supplier,
        // so each must follow it.
        beans.put("SbLI_2TGoQd4TVD4bjtdtzUfpOU", new io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceStringConfigProperty_Slb1_DO4BbQxgDjjOw2BuNv12_I_Bean(
                (java.util.function.Supplier) beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo")));
        beans.put("cWVrN3RYPrPQJsseWXq4P-RJ4u8", new io.smallrye.config.inject.ConfigProducer_ProducerMethod_produceOptionalConfigProperty_VHm2mWLGhAnq75zRt_BWyTWu_IE_Bean(
                (java.util.function.Supplier) beans.get("iZGYwDBf1UldOm0SA3hiOVDTbQo")));
        // All six arguments use the same optional-property producer key, so the Configuration bean
        // receives one supplier six times; changing one argument's key would change only that
        // parameter.
        beans.put("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE", new pro.brilano.inference.configuration.Configuration_Bean(
                (java.util.function.Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8"),
                (java.util.function.Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8"),
                (java.util.function.Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8"),
                (java.util.function.Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8"),
                (java.util.function.Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8"),
                (java.util.function.Supplier) beans.get("cWVrN3RYPrPQJsseWXq4P-RJ4u8")));
        // The Configuration entry from line 42 feeds this line and every later bean in the
        // pro.brilano.inference packages that asks for it. It must stay ahead of all of them,
        // including those in addBeans1.
        beans.put("gmyqV93mUg5WCi_UpW1BAWWsCFE", new pro.brilano.inference.runtime.RuntimeService_Bean(
                (java.util.function.Supplier) beans.get("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE")));
        // Takes Configuration and the string config property producer, both put earlier in this
        // method, so it must stay after both.
        beans.put("iRB9ZOcG8-sedVJDeDWu88sS7aI", new pro.brilano.inference.python.PythonService_Bean(
                (java.util.function.Supplier) beans.get("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE"),
                (java.util.function.Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")));
        // Needs Configuration and the ObjectMapper producer; its key feeds InstanceService in
        // addBeans1.
        beans.put("oz8D_qfnzk5dVa6AsXeYV6ZYdfE", new pro.brilano.inference.instance.Orphans_Bean(
                (java.util.function.Supplier) beans.get("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE"),
                (java.util.function.Supplier) beans.get("9Fdfkls0jut9YUt_34jzIx8swzE")));
        // Last put in addBeans0; ModelService in addBeans1 reads this key, which is one reason
        // addBeans0 must run first.
        beans.put("2ylReRblWaX47oit7wRT8_8WKvU", new pro.brilano.inference.model.ModelDownloader_Bean(
                (java.util.function.Supplier) beans.get("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE")));
    }

    /**
     * Puts the service and controller layer plus web and Jackson beans. Every key it reads was put
     * either by addBeans0 or earlier in this method, so it relies on addBeans0 having filled the
     * map already.
     */
    static void addBeans1(java.util.Map beans) {
        // Takes five suppliers, all from addBeans0: Configuration, RuntimeService, ProcessSampler,
        // Orphans and the ObjectMapper producer. Its own key is read by AutostartService and
        // InstanceController below.
        beans.put("BAhWeQjj1RlVmIbReuQ7qDhSrp8", new pro.brilano.inference.instance.InstanceService_Bean(
                (java.util.function.Supplier) beans.get("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE"),
                (java.util.function.Supplier) beans.get("gmyqV93mUg5WCi_UpW1BAWWsCFE"),
                (java.util.function.Supplier) beans.get("H0LuSTKkmkjPfYju6THJDeJGz0U"),
                (java.util.function.Supplier) beans.get("oz8D_qfnzk5dVa6AsXeYV6ZYdfE"),
                (java.util.function.Supplier) beans.get("9Fdfkls0jut9YUt_34jzIx8swzE")));
        beans.put("Bhep1a4RWWpVKIjn6czt9tEqaCc", new pro.brilano.inference.sample.SampleService_Bean(
                (java.util.function.Supplier) beans.get("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE"),
                (java.util.function.Supplier) beans.get("9Fdfkls0jut9YUt_34jzIx8swzE")));
        // Reads the InstanceService key put just above, so these two puts cannot swap.
        beans.put("F0ByTpjVoyX-Pq-LwYAILfxf2U4", new pro.brilano.inference.autostart.AutostartService_Bean(
                (java.util.function.Supplier) beans.get("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE"),
                (java.util.function.Supplier) beans.get("BAhWeQjj1RlVmIbReuQ7qDhSrp8"),
                (java.util.function.Supplier) beans.get("9Fdfkls0jut9YUt_34jzIx8swzE")));
        // Combines Configuration, ModelDownloader and the model tree bean; ModelController below
        // depends on this entry.
        beans.put("VBbjw_yjsMPXttM4T157fk4nu_U", new pro.brilano.inference.model.ModelService_Bean(
                (java.util.function.Supplier) beans.get("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE"),
                (java.util.function.Supplier) beans.get("2ylReRblWaX47oit7wRT8_8WKvU"),
                (java.util.function.Supplier) beans.get("nKAGUlJwjyfauHACE2Jo9FTAIRs")));
        beans.put("-FKKGj8jNqWRkbSaLVoqeZ3rOqw", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_eventbus_khdKOBPEHxcGAqKhmZje6o9_6xg_Bean(
                (java.util.function.Supplier) beans.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I"),
                (java.util.function.Supplier) beans.get("Wa8BliJmZ6bLsHmwm1PhPoNydzE")));
        beans.put("1ahWiNcpk3FI-IbHWjb4jbOApgE", new pro.brilano.inference.instance.InstanceController_Bean(
                (java.util.function.Supplier) beans.get("BAhWeQjj1RlVmIbReuQ7qDhSrp8")));
        // These argument-free puts read no other entry, and nothing in the three methods reads
        // their keys, so their position does not affect any lookup here.
        beans.put("45amFsmjYOWmkiZNzau51qXx5aw", new io.quarkus.tls.TlsConfigurationRegistry_45amFsmjYOWmkiZNzau51qXx5aw_Synthetic_Bean());
        beans.put("8E1DextsDYvcoorm046ap8jZevU", new io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism_8E1DextsDYvcoorm046ap8jZevU_Synthetic_Bean());
        beans.put("A5MXmZq84WpdGDzwXrBfMdDdilc", new io.quarkus.vertx.http.HttpServer_A5MXmZq84WpdGDzwXrBfMdDdilc_Synthetic_Bean());
        beans.put("BBXjKHAGd3Qz5t92nxwcHhVG2tY", new pro.brilano.inference.web.ApiResponseFilter_Bean());
        beans.put("EkMzsm_gmCE92NIJ57LNE_YW7g0", new io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener_Bean());
        beans.put("GmZEhoO7TWfgjaVOAj3fHO9IsnA", new io.smallrye.context.SmallRyeManagedExecutor_GmZEhoO7TWfgjaVOAj3fHO9IsnA_Synthetic_Bean());
        beans.put("JkBcXElTGyP-v623TR_7p7CMc2w", new io.quarkus.jackson.runtime.VertxHybridPoolObjectMapperCustomizer_Bean());
        // Takes the CurrentRequestProducer entry and the getCurrent producer method entry, both
        // put by addBeans0.
        beans.put("MwQBdZVa7qXkttunPJUnI2rPEEI", new io.quarkus.vertx.http.runtime.CurrentRequestProducer_ProducerMethod_getCurrentRequest_BflQ6nq5HRIboLrFJbidYvMmGy0_Bean(
                (java.util.function.Supplier) beans.get("TwJ1AFaaKtVBzc5SZrPBvXM671o"),
                (java.util.function.Supplier) beans.get("B-Ula3shMCMDHaWGRCHMTrs1SVo")));
        beans.put("OzN0YvDHPJTX7fA5fNPqk_vUj6A", new pro.brilano.inference.model.ModelController_Bean(
                (java.util.function.Supplier) beans.get("VBbjw_yjsMPXttM4T157fk4nu_U")));
        // Reads SampleService, put earlier in this method.
        beans.put("QmFnIIVh3NIHw_mpq3aVAch7ZR4", new pro.brilano.inference.sample.SampleController_Bean(
                (java.util.function.Supplier) beans.get("Bhep1a4RWWpVKIjn6czt9tEqaCc")));
        beans.put("RzOXCOgUAhaL2Y3Fx06hh-qiEzw", new org.jboss.resteasy.reactive.server.injection.ContextProducers_ProducerMethod_headers_VA74pGGn_tu4h7_tlI2NceCHbzU_Bean(
                (java.util.function.Supplier) beans.get("qqM_5-7REjR9R5ByZTRlco2LNoY")));
        // Wraps the UnauthorizedExceptionMapper entry from addBeans0; addBeans2 repeats the same
        // wrapping for the authentication-failed and invalid-definition mappers.
        beans.put("UBliCdy80iAMlCSqEPVUG9_9Xkk", new io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.UnauthorizedExceptionMapper$ExceptionMapper$965510594634d484a005e8aaae2361e9c9c1ea07_Bean(
                (java.util.function.Supplier) beans.get("OCB0jIj2-33RaV4JRxsBgLD5iaU")));
        beans.put("VpkX9Zuao5law1AkrsVIgYgD1H8", new pro.brilano.inference.web.GlobalExceptionMapper_Bean());
        // The fully featured Jackson reader and the writer below take the same providers producer
        // method key, so both get one shared supplier.
        beans.put("WDpeBxED5Z16J50xZJ_B4i5WINI", new io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyReader_Bean(
                (java.util.function.Supplier) beans.get("6qEDFBbmBnef8H-wC9OfhSbKbf8")));
        beans.put("_xcX7uOREhEmP_sqA6ZnkKwROAU", new io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyWriter_Bean(
                (java.util.function.Supplier) beans.get("6qEDFBbmBnef8H-wC9OfhSbKbf8")));
        beans.put("a3b9G5N0ykJYNK_I4Ykk8EyknTI", new io.netty.channel.EventLoopGroup_a3b9G5N0ykJYNK_I4Ykk8EyknTI_Synthetic_Bean());
        // Four dependencies, all inserted by addBeans0: Configuration, MetricsSampler,
        // PythonService and the string config property producer.
        beans.put("bwoYdhwT-M2QSdTv4wE5Kzv4Kiw", new pro.brilano.inference.host.HostController_Bean(
                (java.util.function.Supplier) beans.get("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE"),
                (java.util.function.Supplier) beans.get("g65CBS6A1xG3bDK3ty82ropUokQ"),
                (java.util.function.Supplier) beans.get("iRB9ZOcG8-sedVJDeDWu88sS7aI"),
                (java.util.function.Supplier) beans.get("SbLI_2TGoQd4TVD4bjtdtzUfpOU")));
        beans.put("d7yvnrDAHn4XnkH6xP7MbkldJSA", new pro.brilano.inference.runtime.RuntimeController_Bean(
                (java.util.function.Supplier) beans.get("gmyqV93mUg5WCi_UpW1BAWWsCFE")));
        beans.put("eEH1m8_gjWPFGAKhO4A_dNi681o", new io.quarkus.resteasy.reactive.jackson.runtime.serialisers.ServerJacksonMessageBodyReader_Bean());
        beans.put("eVrN6GxVHfKS57wQZHuxFwe8v3Y", new io.quarkus.resteasy.reactive.jackson.runtime.serialisers.BasicServerJacksonMessageBodyWriter_Bean());
        beans.put("hh-DombErEfoFS8YN4k9lXl8TK4", new io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider_ProducerMethod_getAllThreadContext_CXanFCUDqo_iyJu37z8mE6Hx6SE_Bean(
                (java.util.function.Supplier) beans.get("ob2cqXkrubm2Y-whsz_1E55LYDI")));
        // Pairs the Jackson build-time config synthetic bean with the JacksonSupport synthetic
        // bean, both constructed without arguments in addBeans0.
        beans.put("jcWMwRKAZbXLN6lZ21FeueWFCU8", new io.quarkus.jackson.runtime.ConfigurationCustomizer_Bean(
                (java.util.function.Supplier) beans.get("dIOoVX2bXE8BFwBfo7Gn6HTF6sM"),
                (java.util.function.Supplier) beans.get("7CdlftOjU7bn-NS0rAbXVTF2YfA")));
        beans.put("kvHDo4zTYet60nqf5jJO26V0iuE", new io.netty.channel.EventLoopGroup_kvHDo4zTYet60nqf5jJO26V0iuE_Synthetic_Bean());
        // Last put in addBeans1. It reads AutostartService, put earlier in this method, so order
        // within addBeans1 matters as well as order between methods.
        beans.put("mOAqetaxZ3Qgydxsxc2jjgmdX9Q", new pro.brilano.inference.autostart.AutostartController_Bean(
                (java.util.function.Supplier) beans.get("F0ByTpjVoyX-Pq-LwYAILfxf2U4")));
    }

    /**
     * Puts the remaining beans. The only keys it reads are VertxProducer, the Mutiny Vertx
     * producer and two exception mapper beans, all put by addBeans0, so it does not depend on
     * addBeans1 having run.
     */
    static void addBeans2(java.util.Map beans) {
        beans.put("nGQSPoU0mrMYWLu586fbJU5BNwI", new io.quarkus.arc.generator.Object_nGQSPoU0mrMYWLu586fbJU5BNwI_Synthetic_Bean());
        beans.put("uL7i3Nx1-FkVfxQ4Ta9tyUfGpkQ", new io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean());
        // Wraps the AuthenticationFailedExceptionMapper entry the same way addBeans1 wraps the
        // unauthorized mapper.
        beans.put("vCyZ2xukoGlVMGniHv_JFmPY8-g", new io.quarkus.resteasy.reactive.server.runtime.exceptionmappers.AuthenticationFailedExceptionMapper$ExceptionMapper$c2c34c033791b6e419bbd19d3b82f053d38098b8_Bean(
                (java.util.function.Supplier) beans.get("2mfqoMdjU0Ow1yDrYo8fKkzx32A")));
        beans.put("vNW1kPsra8rlm9ht4beAKd9l8FI", new io.quarkus.arc.impl.DefaultAsyncObserverExceptionHandler_Bean());
        beans.put("wsW8-8T3IrKuoLw5xPIlymkp850", new io.quarkus.resteasy.reactive.jackson.runtime.mappers.NativeInvalidDefinitionExceptionMapper$ExceptionMapper$9b3903a6623e908ff3590aef8cbd6d07435aea0c_Bean(
                (java.util.function.Supplier) beans.get("n2dUqjXitIITFR__6OgM27qqiDA")));
        beans.put("xCLCDU8snsCILE1gjeVwq51pNh8", new io.quarkus.registry.ValueRegistry_xCLCDU8snsCILE1gjeVwq51pNh8_Synthetic_Bean());
        // Unlike the plain event bus producer in addBeans1, which takes the synthetic Vertx bean,
        // this one takes the Mutiny Vertx producer entry as its second supplier.
        beans.put("zWZ2Rb7zw1WHJoHcfmT7vACgo3Q", new io.quarkus.vertx.runtime.VertxProducer_ProducerMethod_mutinyEventBus_Zfz34fPj7emiL2kcpwNmuVZMeq0_Bean(
                (java.util.function.Supplier) beans.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I"),
                (java.util.function.Supplier) beans.get("foVxcLITvi8310F4ECsEaBX0a0w")));
    }

}
