/*
 * Registers InstanceService with the CDI container as an application-scoped bean. The create
 * method builds the real instance from five dependencies, each pulled from its own supplier, while
 * get hands out a single lazily built client proxy that forwards calls to that instance. The
 * destroy method stops every instance through stopAll, then releases the creational context that
 * holds the dependencies' own dependents. Equality rests on the bean identifier, and the type set
 * is loaded once in the constructor.
 */
package pro.brilano.inference.instance;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

import pro.brilano.inference.configuration.Configuration;
import pro.brilano.inference.host.ProcessSampler;
import pro.brilano.inference.runtime.RuntimeService;

/**
 * Bean CDI généré par ArC pour `InstanceService`.
 *
 * <p>Crée l'instance en résolvant ses dépendances, la livre au travers de son
 * proxy client et arrête toutes ses instances à la destruction.
 */
public class InstanceService_Bean implements InjectableBean, Supplier {
  
  /**
   * Holds InstanceService and Object, the types under which the container can resolve this bean;
   * the constructor fills it once.
   */
  private final Set types;
  
  private volatile InstanceService_ClientProxy proxy;
  
  /**
   * Builds the proxy on first use and caches it in the volatile field; two threads racing here may
   * each build one and the last write wins, but both look up the same bean by its identifier.
   */
  private InstanceService_ClientProxy proxy() {
            InstanceService_ClientProxy proxy = this.proxy;
            if (proxy == null) {
                proxy = new InstanceService_ClientProxy("BAhWeQjj1RlVmIbReuQ7qDhSrp8");
                this.proxy = proxy;
            }
            return proxy;
        }
  
  private final Supplier configurationSupplier;
  
  private final Supplier runtimeServiceSupplier;
  
  private final Supplier processSamplerSupplier;
  
  private final Supplier orphansSupplier;
  
  private final Supplier objectMapperSupplier;
  
  public InstanceService_Bean(Supplier configurationSupplier, Supplier runtimeServiceSupplier,
      Supplier processSamplerSupplier, Supplier orphansSupplier, Supplier objectMapperSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // Loads the class by name through the context class loader with initialisation off, so its
      // static initialisers don't run here; a lookup failure escapes through rethrow without
      // wrapping.
      this.types = Sets.of(Class.forName("pro.brilano.inference.instance.InstanceService", false, classLoader), Object.class);
      this.configurationSupplier = configurationSupplier;
      this.runtimeServiceSupplier = runtimeServiceSupplier;
      this.processSamplerSupplier = processSamplerSupplier;
      this.orphansSupplier = orphansSupplier;
      this.objectMapperSupplier = objectMapperSupplier;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Crée une instance de `InstanceService` en résolvant chaque dépendance déclarée via son
   * propre fournisseur.
   *
   * @return une nouvelle instance de `InstanceService`
   */
  @Override
  public InstanceService create(CreationalContext creationalContext) {
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) configurationSupplier.get();
      // Each dependency gets a child of the caller's creational context, so releasing that context
      // in destroy also releases whatever dependents the dependency created.
      CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
      Configuration configurationBean = (Configuration) provider.get(ctx);
      provider = (InjectableReferenceProvider) runtimeServiceSupplier.get();
      ctx = CreationalContextImpl.child(provider, creationalContext);
      RuntimeService runtimeServiceBean = (RuntimeService) provider.get(ctx);
      provider = (InjectableReferenceProvider) processSamplerSupplier.get();
      ctx = CreationalContextImpl.child(provider, creationalContext);
      ProcessSampler processSamplerBean = (ProcessSampler) provider.get(ctx);
      provider = (InjectableReferenceProvider) orphansSupplier.get();
      ctx = CreationalContextImpl.child(provider, creationalContext);
      Orphans orphansBean = (Orphans) provider.get(ctx);
      provider = (InjectableReferenceProvider) objectMapperSupplier.get();
      ctx = CreationalContextImpl.child(provider, creationalContext);
      ObjectMapper objectMapperBean = (ObjectMapper) provider.get(ctx);
      // Dependencies are resolved in declaration order, configuration first and object mapper
      // last; a failure in any of them stops creation before the InstanceService constructor runs.
      return new InstanceService(configurationBean, runtimeServiceBean, processSamplerBean, orphansBean, objectMapperBean);
    } catch (Exception e) {
      // Unchecked exceptions pass through unchanged; checked ones are wrapped in
      // CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new CreationException(e);
    }
  }
  
  /**
   * Arrête toutes les instances lancées puis libère le contexte de création.
   *
   * @param instance l'instance à détruire
   * @param creationalContext le contexte de création à libérer
   */
  public void destroy(InstanceService instance, CreationalContext creationalContext) {
    try {
      // Unwraps the argument if it is a client proxy, so stopAll runs directly on the underlying
      // instance.
      InstanceService unwrapped = (InstanceService) ClientProxy.unwrap(instance);
      unwrapped.stopAll();
      // Released only after stopAll returns, so the dependencies stay usable while instances are
      // being stopped.
      creationalContext.release();
    } catch (Throwable throwable) {
      Logger logger = UncaughtExceptions.LOGGER;
      // Any error is logged and swallowed, never thrown to the container; with debug logging on,
      // the throwable is passed as the cause so its stack trace is printed, otherwise only its
      // string form is appended to the message.
      if (!logger.isDebugEnabled()) {
        logger.error((new StringBuilder(140)).append("Error occurred while destroying instance of CLASS bean [types=[java.lang.Object, ")
            .append("pro.brilano.inference.instance.InstanceService")
            .append("], qualifiers=[@Any, @Default], target=pro.brilano.inference.instance.InstanceService]")
            .append(": ")
            .append(throwable)
            .toString());
      } else {
        logger.error((new StringBuilder(140)).append("Error occurred while destroying instance of CLASS bean [types=[java.lang.Object, ")
            .append("pro.brilano.inference.instance.InstanceService")
            .append("], qualifiers=[@Any, @Default], target=pro.brilano.inference.instance.InstanceService]")
            .toString(), throwable);
      }
    }
  }
  
  @Override
  public void destroy(Object instance, CreationalContext creationalContext) {
    destroy((InstanceService) instance, (CreationalContext)creationalContext);
  }
  
  @Override
  public Object get() {
    return this;
  }
  
  @Override
  public InstanceService get(CreationalContext creationalContext) {
    // Returns the shared proxy, not a new instance; create is what builds the underlying object.
    return proxy();
  }
  
  @Override
  public String getIdentifier() {
    return "BAhWeQjj1RlVmIbReuQ7qDhSrp8";
  }
  
  @Override
  public Set getTypes() {
    return types;
  }
  
  @Override
  public Class getScope() {
    return ApplicationScoped.class;
  }
  
  @Override
  public Class getBeanClass() {
    return InstanceService.class;
  }
  
  @Override
  public boolean isSuppressed() {
    return false;
  }
  
  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other == null) {
      return false;
    }
    if (!(other instanceof InjectableBean)) {
      return false;
    }
    // Two beans are equal when their identifiers match, whatever their class.
    return getIdentifier().equals(((InjectableBean)other).getIdentifier());
  }
  
  @Override
  public int hashCode() {
    return -1836161291;
  }
  
  @Override
  public String toString() {
    return Beans.toString(this);
  }
  
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
