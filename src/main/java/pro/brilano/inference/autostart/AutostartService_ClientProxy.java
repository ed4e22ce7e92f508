/*
 * Stands in for AutostartService wherever the service is injected. Each overridden method forwards
 * to the instance held in the application context, found through the bean and the context captured
 * at construction. When bean is null, the calls run the superclass's own code instead.
 */
package pro.brilano.inference.autostart;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.StartupEvent;

import java.io.IOException;
import java.util.List;

import pro.brilano.inference.api.autostart.AutostartEntry;

public class AutostartService_ClientProxy extends AutostartService implements ClientProxy {
   private final InjectableBean bean;
   private final InjectableContext context;

   private AutostartService arc$delegate() {
      // Looked up on each call, so the proxy never keeps the instance and always reaches the one
      // the context currently holds.
      return (AutostartService)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
   }

   @Override
   public Object arc_contextualInstance() {
      return this.arc$delegate();
   }

   @Override
   public InjectableBean arc_bean() {
      return this.bean;
   }

   /**
    * The implicit super() call runs AutostartService's empty constructor. The fields the proxy
    * inherits therefore stay null and go unused while bean is set.
    */
   public AutostartService_ClientProxy(String beanId) {
      // Needs a running container; requireContainer fails otherwise.
      ArcContainer container = Arc.requireContainer();
      InjectableBean bean = container.bean(beanId);
      this.bean = bean;
      // Takes the first context registered for the bean's scope.
      this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
   }

   @Override
   public void startAll(StartupEvent event) {
      if (this.bean == null) {
         super.startAll(event);
      } else {
         this.arc$delegate().startAll(event);
      }
   }

   @Override
   public List<AutostartEntry> add(AutostartEntry entry) throws IOException {
      return this.bean == null ? super.add(entry) : this.arc$delegate().add(entry);
   }

   @Override
   public String toString() {
      return this.bean == null ? super.toString() : this.arc$delegate().toString();
   }

   @Override
   public List<AutostartEntry> remove(String name) throws IOException {
      return this.bean == null ? super.remove(name) : this.arc$delegate().remove(name);
   }

   @Override
   public List<AutostartEntry> list() throws IOException {
      return this.bean == null ? super.list() : this.arc$delegate().list();
   }
}
