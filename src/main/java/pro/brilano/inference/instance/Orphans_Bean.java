/*
 * Registers Orphans with the CDI container as an application-scoped bean. The create method
 * resolves the configuration and then the object mapper, each through its own supplier and a child
 * creational context, and passes both to the Orphans constructor. The get method returns one
 * lazily built client proxy that forwards calls to the single contextual instance. The identifier
 * returned here is also the one the startup observer reports as its declaring bean.
 */
package pro.brilano.inference.instance;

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

/**
 * Bean CDI généré par ArC pour `Orphans`.
 *
 * <p>Crée l'instance en résolvant ses dépendances et la livre au travers de son
 * proxy client.
 */
public class Orphans_Bean implements InjectableBean, Supplier {
  
  private final Set types;
  
  private volatile Orphans_ClientProxy proxy;
  
  /**
   * Built on first call and cached in the volatile field; a race may build two proxies, both bound
   * to the same bean identifier.
   */
  private Orphans_ClientProxy proxy() {
            Orphans_ClientProxy proxy = this.proxy;
            if (proxy == null) {
                proxy = new Orphans_ClientProxy("oz8D_qfnzk5dVa6AsXeYV6ZYdfE");
                this.proxy = proxy;
            }
            return proxy;
        }
  
  private final Supplier configurationSupplier;
  
  private final Supplier objectMapperSupplier;
  
  public Orphans_Bean(Supplier configurationSupplier, Supplier objectMapperSupplier) {
    try {
      ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
      // The class is loaded without running its static initialisers; any failure is rethrown
      // unchecked and unwrapped.
      this.types = Sets.of(Class.forName("pro.brilano.inference.instance.Orphans", false, classLoader), Object.class);
      this.configurationSupplier = configurationSupplier;
      this.objectMapperSupplier = objectMapperSupplier;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Crée une instance de `Orphans` en résolvant chaque dépendance déclarée via son
   * propre fournisseur.
   *
   * @return une nouvelle instance de `Orphans`
   */
  @Override
  public Orphans create(CreationalContext creationalContext) {
    try {
      InjectableReferenceProvider provider = (InjectableReferenceProvider) configurationSupplier.get();
      // Child contexts tie each dependency's own dependents to this bean's creational context, so
      // they are released together with it.
      CreationalContextImpl ctx = CreationalContextImpl.child(provider, creationalContext);
      Configuration configurationBean = (Configuration) provider.get(ctx);
      provider = (InjectableReferenceProvider) objectMapperSupplier.get();
      ctx = CreationalContextImpl.child(provider, creationalContext);
      ObjectMapper objectMapperBean = (ObjectMapper) provider.get(ctx);
      return new Orphans(configurationBean, objectMapperBean);
    } catch (Exception e) {
      // Runtime exceptions propagate as they are; checked exceptions become CreationException.
      if (e instanceof RuntimeException) {
        throw (RuntimeException) e;
      }
      throw new CreationException(e);
    }
  }
  
  @Override
  public Object get() {
    return this;
  }
  
  @Override
  public Orphans get(CreationalContext creationalContext) {
    // Hands out the proxy rather than a fresh Orphans; the real instance comes from create.
    return proxy();
  }
  
  @Override
  public String getIdentifier() {
    return "oz8D_qfnzk5dVa6AsXeYV6ZYdfE";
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
    return Orphans.class;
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
    // Equality compares identifiers only, so any bean reporting the same identifier counts as
    // equal.
    return getIdentifier().equals(((InjectableBean)other).getIdentifier());
  }
  
  @Override
  public int hashCode() {
    return -1337167580;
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
