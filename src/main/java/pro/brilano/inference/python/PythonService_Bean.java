/*
 * Lets the ArC container build and hand out PythonService. The constructor records the bean's
 * types and wraps the version supplier so the config lookup knows which constructor parameter it
 * fills. create() fetches Configuration first and the version second, each under a child
 * creational context, and passes them to the two-argument constructor in that order.
 * get(CreationalContext) returns one shared client proxy rather than an instance, so every caller
 * reaches the application-scoped instance through it. Equality and identity rest on the bean
 * identifier alone.
 */
package pro.brilano.inference.python;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

import pro.brilano.inference.configuration.Configuration;

public class PythonService_Bean implements InjectableBean, Supplier {

   private final Supplier configurationProviderSupplier;

   private final Supplier versionProviderSupplier;

   private volatile PythonService_ClientProxy proxy;

   private final Set types;

   /**
    * Reads the volatile field once into a local, so the null check and the returned value refer to
    * the same proxy; the proxy is built on first use only.
    */
   private PythonService_ClientProxy proxy() {
      PythonService_ClientProxy proxy = this.proxy;
      if (proxy == null) {
            proxy = new PythonService_ClientProxy("iRB9ZOcG8-sedVJDeDWu88sS7aI");
            this.proxy = proxy;
      }
      return proxy;
   }

   public PythonService_Bean(Supplier configurationProviderSupplier, Supplier versionProviderSupplier) {
      try {
         ClassLoader cl = Thread.currentThread().getContextClassLoader();
         Object unusedFirst = null;
         Object unusedSecond = null;
         Object objectType = Object.class;
         // The class is loaded through the context class loader without being initialised; the
         // bean matches injection points of type PythonService or Object.
         this.types = Sets.of(new Object[]{Class.forName("pro.brilano.inference.python.PythonService", false, cl), objectType});
         this.configurationProviderSupplier = configurationProviderSupplier;
         HashSet qualifiers = new HashSet();
         // Both qualifier sets carry the same property name and default as the constructor's
         // @ConfigProperty, so the lookup resolves the same value the constructor declares.
         qualifiers.add(new ConfigProperty_ArcAnnotationLiteral("inference.python-version", "3.12.7"));
         HashSet injectionPointQualifiers = new HashSet();
         injectionPointQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("inference.python-version", "3.12.7"));
         Constructor constructor0 = Reflections.findConstructor(PythonService.class, new Class[]{Configuration.class, String.class});
         Object unusedThird = null;
         // Index 1 is the String parameter of the (Configuration, String) constructor; the
         // fixed-value wrapper makes each later get() return this one provider.
         this.versionProviderSupplier = new FixedValueSupplier(new CurrentInjectionPointProvider(this, versionProviderSupplier, String.class, qualifiers, injectionPointQualifiers, constructor0, 1, false));
      } catch (Throwable thrown) {
         // Rethrows whatever the reflective lookups raise, checked or not, without declaring it.
         throw sneakyThrow(thrown);
      }
   }

   public PythonService create(CreationalContext creationalContext) {
      try {
         InjectableReferenceProvider configurationProvider = (InjectableReferenceProvider)this.configurationProviderSupplier.get();
         CreationalContextImpl ctx0 = CreationalContextImpl.child(configurationProvider, creationalContext);
         Object configuration = configurationProvider.get(ctx0);
         InjectableReferenceProvider versionProvider = (InjectableReferenceProvider)this.versionProviderSupplier.get();
         CreationalContextImpl ctx1 = CreationalContextImpl.child(versionProvider, creationalContext);
         Object version = versionProvider.get(ctx1);
         return new PythonService((Configuration)configuration, (String)version);
      } catch (Exception failure) {
         if (failure instanceof RuntimeException) {
            throw (RuntimeException)failure;
         } else {
            throw new CreationException(failure);
         }
      }
   }

   public Object get() {
      return this;
   }

   /**
    * The creational context is ignored; every call yields the same lazily built proxy.
    */
   public PythonService get(CreationalContext creationalContext) {
      return this.proxy();
   }

   public String getIdentifier() {
      return "iRB9ZOcG8-sedVJDeDWu88sS7aI";
   }

   public Set getTypes() {
      return this.types;
   }

   public Class getScope() {
      return ApplicationScoped.class;
   }

   public Class getBeanClass() {
      return PythonService.class;
   }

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
         // Any InjectableBean with the same identifier counts as equal; the constant hashCode
         // below stays consistent with this.
         return "iRB9ZOcG8-sedVJDeDWu88sS7aI".equals(((InjectableBean)other).getIdentifier());
      }
   }

   public int hashCode() {
      return 885178742;
   }

   public String toString() {
      return Beans.toString(this);
   }

   // Rethrows any throwable unchecked.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
