package pro.brilano.inference.instance;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.StartupEvent;

/**
 * Proxy client du bean CDI `Orphans`, généré par ArC.
 *
 * <p>Retient le bean et son contexte applicatif à la construction, puis délègue
 * chaque appel de méthode à l'instance contextuelle courante.
 */
public class Orphans_ClientProxy extends Orphans implements ClientProxy {
  
  private final InjectableBean bean;
  
  private final InjectableContext context;
  
  public Orphans_ClientProxy(String beanId) {
    ArcContainer container = Arc.requireContainer();
    this.bean = container.bean(beanId);
    // The first context registered for the application scope is the one used.
    this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
  }
  
  private Orphans arc$delegate() {
    return (Orphans) ClientProxies.getApplicationScopedDelegate(context, bean);
  }
  
  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }
  
  @Override
  public InjectableBean arc_bean() {
    return bean;
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `Orphans`.
   */
  @Override
  public void forget(String id) {
    // The bean is null during superclass construction, so calls from the Orphans constructor run
    // locally.
    if (bean == null) {
      super.forget(id);
      return;
    }
    Orphans instance = arc$delegate();
    instance.forget(id);
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `Orphans`.
   */
  @Override
  public Integer sweep() {
    // Each call looks up the contextual instance again, creating it on first use.
    if (bean == null) {
      return super.sweep();
    }
    Orphans instance = arc$delegate();
    return instance.sweep();
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `Orphans`.
   */
  @Override
  public void sweepAtStartup(StartupEvent event) {
    // The startup observer normally calls the real instance, but a call through the proxy is
    // delegated too.
    if (bean == null) {
      super.sweepAtStartup(event);
      return;
    }
    Orphans instance = arc$delegate();
    instance.sweepAtStartup(event);
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `Orphans`.
   */
  @Override
  public String toString() {
    if (bean == null) {
      return super.toString();
    }
    Orphans instance = arc$delegate();
    return instance.toString();
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `Orphans`.
   */
  @Override
  public void remember(String id, Process process, String command) {
    if (bean == null) {
      super.remember(id, process, command);
      return;
    }
    Orphans instance = arc$delegate();
    instance.remember(id, process, command);
  }
}
