/*
 * Registers AutostartService.startAll as an observer of StartupEvent. On notify, it takes the
 * service bean from the supplier and gets or creates its instance in the active application
 * context. It then calls startAll with the event. If no application context is active, the event
 * is dropped without a call.
 */
package pro.brilano.inference.autostart;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.runtime.StartupEvent;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.Context;
import jakarta.enterprise.context.spi.Contextual;
import jakarta.enterprise.inject.spi.EventContext;

import java.lang.reflect.Type;
import java.util.function.Supplier;

public class AutostartService_Observer_startAll_aGoXY5KL3NpFkQewEzEwTYUlOKY implements InjectableObserverMethod {
   private final Type observedType;
   private final Supplier declaringProviderSupplier;

   @Override
   public Type getObservedType() {
      return this.observedType;
   }

   @Override
   public Class getBeanClass() {
      return AutostartService.class;
   }

   @Override
   public int getPriority() {
      // Matches the @Priority(3500) on startAll; under CDI ordering, observers with lower values
      // are notified earlier.
      return 3500;
   }

   @Override
   public String getDeclaringBeanIdentifier() {
      return "F0ByTpjVoyX-Pq-LwYAILfxf2U4";
   }

   public String toString() {
      return "Observer [method=pro.brilano.inference.autostart.AutostartService#startAll(io.quarkus.runtime.StartupEvent)]";
   }

   @Override
   public void notify(EventContext eventContext) {
      // The supplier yields the AutostartService bean, which serves as the key into the context.
      Contextual contextual = (Contextual)this.declaringProviderSupplier.get();
      Context activeContext = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
      // Without an active application scope there is nowhere to hold the instance, so the observer
      // does nothing.
      if (activeContext == null) {
         return;
      }
      Object instance = activeContext.get(contextual);
      // An existing instance is reused; only when there is none does the context create one
      // through the bean.
      if (instance == null) {
         instance = activeContext.get(contextual, new CreationalContextImpl(contextual));
      }
      Object event = eventContext.getEvent();
      ((AutostartService)instance).startAll((StartupEvent)event);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }

   public AutostartService_Observer_startAll_aGoXY5KL3NpFkQewEzEwTYUlOKY(Supplier declaringProviderSupplier) {
      Type eventType;
      try {
         this.declaringProviderSupplier = declaringProviderSupplier;
         // Loads StartupEvent without initialising it; a failure is rethrown unchecked.
         eventType = Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }

      this.observedType = eventType;
   }
}
