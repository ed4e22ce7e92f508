/*
 * Delivers the startup event to Orphans.sweepAtStartup. The notify method fetches the declaring
 * bean from the supplier and looks up its instance in the application context, creating it there
 * if absent. It then calls the method directly on that instance. The observed type, the priority
 * of 3000 (matching the method's annotation) and the declaring bean's identifier tell the
 * container when this observer runs and for which bean.
 */
package pro.brilano.inference.instance;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

/**
 * Observateur généré pour la méthode `pro.brilano.inference.instance.Orphans.sweepAtStartup(io.quarkus.runtime.StartupEvent)`.
 *
 * <p>Classe générée par le moteur CDI (ArC). Elle résout le bean
 * déclarant via son fournisseur, le place dans son contexte si nécessaire, puis
 * invoque la méthode observateur avec l'événement reçu.
 */
public class Orphans_Observer_sweepAtStartup_klW4HH_IWaYzLn4ZcmT6JYr9eaY implements InjectableObserverMethod {
  
  private final Type observedType;
  
  private final Supplier declaringProviderSupplier;
  
  public Orphans_Observer_sweepAtStartup_klW4HH_IWaYzLn4ZcmT6JYr9eaY(Supplier declaringProviderSupplier) {
    try {
      this.declaringProviderSupplier = declaringProviderSupplier;
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // resolve observed type
      this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false, classLoader);
    } catch (Throwable throwable) {
      // Any failure while resolving the observed type leaves the constructor unwrapped through
      // rethrow.
      throw rethrow(throwable);
    }
  }
  
  @Override
  public Type getObservedType() {
    return observedType;
  }
  
  @Override
  public Class getBeanClass() {
    return Orphans.class;
  }
  
  @Override
  public int getPriority() {
    return 3000;
  }
  
  @Override
  public String getDeclaringBeanIdentifier() {
    return "oz8D_qfnzk5dVa6AsXeYV6ZYdfE";
  }
  
  @Override
  public String toString() {
    return "Observer [method=pro.brilano.inference.instance.Orphans#sweepAtStartup(io.quarkus.runtime.StartupEvent)]";
  }
  
  @Override
  public void notify(EventContext eventContext) {
    Object declaringBean = declaringProviderSupplier.get();
    Contextual contextual = (Contextual) declaringBean;
    ArcContainer container = Arc.requireContainer();
    Context context = container.getActiveContext(ApplicationScoped.class);
    // With no active application context the event is dropped and no sweep takes place.
    if (context == null) {
      return;
    }
    Object beanInstance = context.get(contextual);
    // An instance already held by the context is reused; otherwise the context creates and stores
    // one, using a fresh creational context for this contextual.
    if (beanInstance == null) {
      beanInstance = context.get(contextual, new CreationalContextImpl(contextual));
    }
    Orphans receiver = (Orphans) beanInstance;
    Object event = eventContext.getEvent();
    // The receiver is the contextual instance itself, not the client proxy, so the sweep runs
    // without going back through proxy delegation.
    receiver.sweepAtStartup((StartupEvent) event);
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
