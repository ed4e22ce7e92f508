/*
 * Describes AutostartController to the Arc container as a singleton bean. create builds a
 * controller around the AutostartService obtained from the injected provider. get asks the active
 * Singleton context for the shared instance, and that context calls create when it holds none yet.
 * equals compares beans only by their fixed identifier.
 */
package pro.brilano.inference.autostart;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class AutostartController_Bean implements InjectableBean, Supplier {
   /**
    * Object and AutostartController, resolved once in the constructor.
    */
   private final Set types;
   /**
    * Supplies the provider of the AutostartService dependency; it is read on each create call.
    */
   private final Supplier injectProviderSupplier1;

   @Override
   public AutostartController create(CreationalContext context) {
      try {
         Object provider = this.injectProviderSupplier1.get();
         // The child context keeps objects created for the service tied to the controller's
         // creation context.
         CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider)provider, context);
         Object service = ((InjectableReferenceProvider)provider).get(childContext);
         return new AutostartController((AutostartService)service);
      } catch (Exception failure) {
         // Unchecked failures pass through as they are; checked ones are wrapped in the unchecked
         // CreationException.
         if (failure instanceof RuntimeException runtimeFailure) {
            throw runtimeFailure;
         }
         throw new CreationException(failure);
      }
   }

   @Override
   public Object get() {
      return this;
   }

   @Override
   public AutostartController get(CreationalContext context) {
      // A new creational context is built on each call, but the Singleton context only uses it
      // when it has to create the instance.
      return (AutostartController)Arc.requireContainer()
            .getActiveContext(Singleton.class)
            .get(this, new CreationalContextImpl(this));
   }

   @Override
   public String getIdentifier() {
      return "mOAqetaxZ3Qgydxsxc2jjgmdX9Q";
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getScope() {
      return Singleton.class;
   }

   @Override
   public Class getBeanClass() {
      return AutostartController.class;
   }

   @Override
   public boolean isSuppressed() {
      return false;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof InjectableBean)) {
         return false;
      } else {
         // Any InjectableBean with the same identifier counts as equal, whatever its class.
         return !"mOAqetaxZ3Qgydxsxc2jjgmdX9Q".equals(((InjectableBean)other).getIdentifier()) ? false : true;
      }
   }

   public int hashCode() {
      return -403344628;
   }

   public String toString() {
      return Beans.toString(this);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }

   public AutostartController_Bean(Supplier injectProviderSupplier1) {
      Set typeSet;
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Passing false loads the class without initialising it, so its static initialisers do
         // not run here.
         Class beanClass = Class.forName("pro.brilano.inference.autostart.AutostartController", false, classLoader);
         Class objectClass = Object.class;
         typeSet = Sets.of(objectClass, beanClass);
      } catch (Throwable thrown) {
         // A loading failure such as ClassNotFoundException leaves the constructor unchecked and
         // unwrapped.
         throw sneakyThrow(thrown);
      }

      this.types = typeSet;
      this.injectProviderSupplier1 = injectProviderSupplier1;
   }
}
