/*
 * Builds observer objects for the dependency injection container. A single static method appends
 * nine observer instances to a list supplied by the caller. Seven of them are wired to component
 * suppliers fetched by string key from a shared map. The caller must fill that map before this
 * runs, because the suppliers are read from it here and handed straight to the observer
 * constructors.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.runtime.ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU;
import io.quarkus.registry.ValueRegistry_Observer_Synthetic_6RtMyXaDvLofYbpS_9V2L4ywF_c;
import io.quarkus.vertx.http.HttpServer_Observer_Synthetic_GzX3A3uZTmK2_Wq3MjpgICySfvc;
import io.quarkus.vertx.http.runtime.HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM;
import io.quarkus.vertx.runtime.VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import pro.brilano.inference.autostart.AutostartService_Observer_startAll_aGoXY5KL3NpFkQewEzEwTYUlOKY;
import pro.brilano.inference.configuration.Configuration_Observer_createLayout_8YJueuJIVuiopwXGYtSeMolPRIU;
import pro.brilano.inference.instance.Orphans_Observer_sweepAtStartup_klW4HH_IWaYzLn4ZcmT6JYr9eaY;
import pro.brilano.inference.python.PythonService_Observer_provisionInBackground_lc2etWGD1OFnrB0YF2XDvzdjSwI;

public final class Default_ComponentsProvider_addObservers0 {
    // Adds the generated observers; each keyed supplier is looked up from the component map.
    static void addObservers0(Map mapInstances, List observers) {
        // This observer and the one added two lines below take no constructor argument, so they
        // need nothing from the map.
        observers.add(new ValueRegistry_Observer_Synthetic_6RtMyXaDvLofYbpS_9V2L4ywF_c());
        // Because the map is a raw type, get returns Object and the Supplier cast is checked only
        // at run time; a value of another type throws ClassCastException here.
        observers.add(new Configuration_Observer_createLayout_8YJueuJIVuiopwXGYtSeMolPRIU((Supplier) mapInstances.get("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE")));
        observers.add(new HttpServer_Observer_Synthetic_GzX3A3uZTmK2_Wq3MjpgICySfvc());
        observers.add(new VertxProducer_Observer_undeployVerticles_Noy2TPiVm2neZ4MO9htclxRbcRw((Supplier) mapInstances.get("0wi88W9XZ3x1f4JVI9ZRjPmtA1I")));
        observers.add(new HttpCertificateUpdateEventListener_Observer_onCertificateUpdate_PNthNkza85FI4cIOp3Ia0JZ_ilM((Supplier) mapInstances.get("EkMzsm_gmCE92NIJ57LNE_YW7g0")));
        observers.add(new AutostartService_Observer_startAll_aGoXY5KL3NpFkQewEzEwTYUlOKY((Supplier) mapInstances.get("F0ByTpjVoyX-Pq-LwYAILfxf2U4")));
        observers.add(new ConfigStaticInitValues_Observer_onStart_fdhd3Q2CPu5KfpwUMYn5Ol6axJU((Supplier) mapInstances.get("WxzLIHPHdOBXTdptDUEqyye3xzs")));
        observers.add(new Orphans_Observer_sweepAtStartup_klW4HH_IWaYzLn4ZcmT6JYr9eaY((Supplier) mapInstances.get("oz8D_qfnzk5dVa6AsXeYV6ZYdfE")));
        // List.add appends, so these nine observers follow any already in the list, in the order
        // written.
        observers.add(new PythonService_Observer_provisionInBackground_lc2etWGD1OFnrB0YF2XDvzdjSwI((Supplier) mapInstances.get("iRB9ZOcG8-sedVJDeDWu88sS7aI")));
    }
}
