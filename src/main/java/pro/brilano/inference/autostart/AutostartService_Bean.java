/*
 * Describes AutostartService to the Arc container as an application-scoped bean. create fetches
 * Configuration, InstanceService and ObjectMapper from three provider suppliers, each in its own
 * child creational context, and passes them to the service constructor in that order. Callers
 * never receive the instance itself: get returns one client proxy, built on first use. That proxy
 * looks up the real instance in the application context on each call.
 */
package pro.brilano.inference.autostart;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.instance.InstanceService;

public class AutostartService_Bean implements InjectableBean, Supplier {
   private final Set types;
   /**
    * Volatile, so a proxy stored by one thread is visible to the others.
    */
   private volatile AutostartService_ClientProxy proxy;
   private final Supplier injectProviderSupplier1;
   private final Supplier injectProviderSupplier2;
   private final Supplier injectProviderSupplier3;

   private AutostartService_ClientProxy proxy() {
      AutostartService_ClientProxy p = this.proxy;
      // The first call builds the proxy and later calls reuse it. Two threads arriving together
      // may each build one, and the last write is kept.
      if (p == null) {
         p = new AutostartService_ClientProxy("F0ByTpjVoyX-Pq-LwYAILfxf2U4");
         this.proxy = p;
      }

      return p;
   }

   @Override
   public AutostartService create(CreationalContext context) {
      try {
         Object configurationProvider = this.injectProviderSupplier1.get();
         CreationalContextImpl configurationContext = CreationalContextImpl.child((InjectableReferenceProvider)configurationProvider, context);
         Object configuration = ((InjectableReferenceProvider)configurationProvider).get(configurationContext);
         Object instancesProvider = this.injectProviderSupplier2.get();
         CreationalContextImpl instancesContext = CreationalContextImpl.child((InjectableReferenceProvider)instancesProvider, context);
         Object instances = ((InjectableReferenceProvider)instancesProvider).get(instancesContext);
         Object mapperProvider = this.injectProviderSupplier3.get();
         CreationalContextImpl mapperContext = CreationalContextImpl.child((InjectableReferenceProvider)mapperProvider, context);
         Object mapper = ((InjectableReferenceProvider)mapperProvider).get(mapperContext);
         // The casts must follow the supplier order: 1 is Configuration, 2 is InstanceService, 3
         // is ObjectMapper.
         return new AutostartService((Configuration)configuration, (InstanceService)instances, (ObjectMapper)mapper);
      } catch (Exception failure) {
         // Unchecked failures pass through; checked ones are wrapped in the unchecked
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
   public AutostartService get(CreationalContext context) {
      // Returns the proxy, not an instance. The instance comes from create only when a proxy call
      // first reaches the application context.
      return this.proxy();
   }

   @Override
   public String getIdentifier() {
      return "F0ByTpjVoyX-Pq-LwYAILfxf2U4";
   }

   @Override
   public Set getTypes() {
      return this.types;
   }

   @Override
   public Class getScope() {
      return ApplicationScoped.class;
   }

   @Override
   public Class getBeanClass() {
      return AutostartService.class;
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
         // Equality rests only on the identifier, so any InjectableBean reporting the same one
         // counts as equal.
         return !"F0ByTpjVoyX-Pq-LwYAILfxf2U4".equals(((InjectableBean)other).getIdentifier()) ? false : true;
      }
   }

   public int hashCode() {
      return -1236361161;
   }

   public String toString() {
      return Beans.toString(this);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }

   public AutostartService_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2, Supplier injectProviderSupplier3) {
      Set typeSet;
      try {
         ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
         // Passing false loads the class without running its static initialisers.
         Class beanClass = Class.forName("pro.brilano.inference.autostart.AutostartService", false, classLoader);
         Class objectClass = Object.class;
         typeSet = Sets.of(beanClass, objectClass);
      } catch (Throwable thrown) {
         // A loading failure leaves the constructor unchecked and unwrapped.
         throw sneakyThrow(thrown);
      }

      this.types = typeSet;
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;
      this.injectProviderSupplier3 = injectProviderSupplier3;
   }
}
