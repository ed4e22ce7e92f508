/*
 * Forwards each public PythonService call to the application-scoped instance that the container
 * holds, so holders of the proxy always reach the current instance. The constructor looks the bean
 * up by identifier and keeps the first context registered for its scope. Each forwarded call asks
 * for the delegate afresh; when bean is null the call instead runs on the proxy's own inherited
 * state.
 */
package pro.brilano.inference.python;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.StartupEvent;

import java.io.IOException;
import java.nio.file.Path;

public class PythonService_ClientProxy extends PythonService implements ClientProxy {

   private final InjectableBean bean;

   private final InjectableContext context;

   public PythonService_ClientProxy(String beanId) {
      ArcContainer container = Arc.requireContainer();
      InjectableBean bean = container.bean(beanId);
      this.bean = bean;
      // Only the first context for the scope is used.
      this.context = (InjectableContext)container.getContexts(bean.getScope()).get(0);
   }

   /**
    * Resolved on every call rather than cached, so the proxy never holds a stale instance.
    */
   private PythonService delegate() {
      return (PythonService)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
   }

   public Object arc_contextualInstance() {
      return this.delegate();
   }

   public InjectableBean arc_bean() {
      return this.bean;
   }

   public void provision() throws IOException, InterruptedException {
      if (this.bean == null) {
         super.provision();
      } else {
         this.delegate().provision();
      }
   }

   public String version() {
      return this.bean == null ? super.version() : this.delegate().version();
   }

   public Path root() {
      return this.bean == null ? super.root() : this.delegate().root();
   }

   public void provisionInBackground(StartupEvent event) {
      if (this.bean == null) {
         super.provisionInBackground(event);
      } else {
         this.delegate().provisionInBackground(event);
      }
   }

   public Boolean isReady() {
      return this.bean == null ? super.isReady() : this.delegate().isReady();
   }

   public String toString() {
      return this.bean == null ? super.toString() : this.delegate().toString();
   }
}
