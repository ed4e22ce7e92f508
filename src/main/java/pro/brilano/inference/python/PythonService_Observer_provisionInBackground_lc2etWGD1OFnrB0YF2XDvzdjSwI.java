/*
 * Delivers the startup event to PythonService.provisionInBackground. notify() takes the bean from
 * the supplier and looks up the active application context; when none is active the event is
 * dropped and nothing is provisioned. Otherwise it reuses the existing instance or creates one
 * with a fresh creational context, then casts the event to StartupEvent, which the observed type
 * guarantees. The observed type is loaded by name in the constructor without initialising the
 * class.
 */
package pro.brilano.inference.python;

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

public class PythonService_Observer_provisionInBackground_lc2etWGD1OFnrB0YF2XDvzdjSwI implements InjectableObserverMethod {

   private final Type observedType;

   private final Supplier declaringProviderSupplier;

   public PythonService_Observer_provisionInBackground_lc2etWGD1OFnrB0YF2XDvzdjSwI(Supplier declaringProviderSupplier) {
      try {
         this.declaringProviderSupplier = declaringProviderSupplier;
         Object unused = null;
         this.observedType = Class.forName("io.quarkus.runtime.StartupEvent", false, Thread.currentThread().getContextClassLoader());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public Type getObservedType() {
      return this.observedType;
   }

   public Class getBeanClass() {
      return PythonService.class;
   }

   public String getDeclaringBeanIdentifier() {
      return "iRB9ZOcG8-sedVJDeDWu88sS7aI";
   }

   public String toString() {
      return "Observer [method=pro.brilano.inference.python.PythonService#provisionInBackground(io.quarkus.runtime.StartupEvent)]";
   }

   public void notify(EventContext eventContext) {
      Contextual bean = (Contextual)this.declaringProviderSupplier.get();
      Context context = Arc.requireContainer().getActiveContext(ApplicationScoped.class);
      // No active application context means the observer returns silently instead of failing.
      if (context == null) {
         return;
      }

      Object beanInstance = context.get(bean);
      // The one-argument get returns only an existing instance, or null; the two-argument form
      // creates one when absent.
      beanInstance = beanInstance != null ? beanInstance : context.get(bean, new CreationalContextImpl(bean));
      Object event = eventContext.getEvent();
      ((PythonService)beanInstance).provisionInBackground((StartupEvent)event);
   }

   // Rethrows any throwable unchecked.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
