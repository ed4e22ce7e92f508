/*
 * Registers ModelService with the ArC container as an application-scoped bean. create resolves
 * three dependencies through the given suppliers, in the order Configuration, ModelDownloader,
 * HuggingFaceTree that the ModelService constructor expects. get hands out one lazily built
 * ModelService_ClientProxy, which finds this bean again by identifier.
 */
package pro.brilano.inference.model;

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
 * Bean wrapper for ModelService.
 * Creates the {@code @ApplicationScoped} ModelService instance from its three injected dependencies.
 */
public class ModelService_Bean implements InjectableBean, Supplier
{

  /**
   * Matches lookups by ModelService or Object; the order given to Sets.of does not matter for
   * membership.
   */
  private final Set types;

  /**
   * Volatile so the lazily built proxy is visible across threads.
   */
  private volatile ModelService_ClientProxy proxy;

  private final Supplier injectProviderSupplier1;

  private final Supplier injectProviderSupplier2;

  /**
   * Suppliers 1 to 3 are positional; swapping them makes the casts in create fail with
   * ClassCastException.
   */
  private final Supplier injectProviderSupplier3;



  private ModelService_ClientProxy proxy()
  {
    ModelService_ClientProxy proxy = this.proxy;

    if (proxy == null)
    {
      proxy = new ModelService_ClientProxy("VBbjw_yjsMPXttM4T157fk4nu_U");
      this.proxy = proxy;
    }

    return proxy;
  }



  public ModelService_Bean(Supplier injectProviderSupplier1, Supplier injectProviderSupplier2,
                           Supplier injectProviderSupplier3)
  {
    super();

    try
    {
      ClassLoader loader = Thread.currentThread()
        .getContextClassLoader();

      // Loaded without initialization through the context class loader.
      types = Sets.of(Object.class, Class.forName("pro.brilano.inference.model.ModelService", false, loader));
      this.injectProviderSupplier1 = injectProviderSupplier1;
      this.injectProviderSupplier2 = injectProviderSupplier2;
      this.injectProviderSupplier3 = injectProviderSupplier3;
    }
    catch (Throwable t)
    {
      // Propagates a ClassNotFoundException unwrapped, even though the constructor has no throws
      // clause.
      throw rethrow(t);
    }
  }



  @Override
  public ModelService create(CreationalContext creationalContext)
  {
    try
    {
      InjectableReferenceProvider p1 = (InjectableReferenceProvider)injectProviderSupplier1.get();
      CreationalContextImpl parent1 = CreationalContextImpl.child(p1, creationalContext);
      // Each dependency gets its own child context, so objects created for it are released with
      // this bean.
      Object v1 = p1.get(parent1);
      InjectableReferenceProvider p2 = (InjectableReferenceProvider)injectProviderSupplier2.get();
      CreationalContextImpl parent2 = CreationalContextImpl.child(p2, creationalContext);
      // When this supplier yields ModelDownloader_Bean, v2 is its shared client proxy, so
      // ModelService calls the downloader through that proxy.
      Object v2 = p2.get(parent2);
      InjectableReferenceProvider p3 = (InjectableReferenceProvider)injectProviderSupplier3.get();
      CreationalContextImpl parent3 = CreationalContextImpl.child(p3, creationalContext);
      Object v3 = p3.get(parent3);

      return new ModelService((Configuration)v1, (ModelDownloader)v2, (HuggingFaceTree)v3);
    }
    catch (Exception e)
    {
      // Runtime exceptions pass through unchanged; checked ones become CreationException.
      if (e instanceof RuntimeException)
      {
        throw (RuntimeException)e;
      }

      throw new CreationException(e);
    }
  }



  @Override
  public Object get()
  {
    return this;
  }



  @Override
  public ModelService get(CreationalContext context)
  {
    // Returns the same proxy for every context; the argument is unused.
    return proxy();
  }



  @Override
  public String getIdentifier()
  {
    return "VBbjw_yjsMPXttM4T157fk4nu_U";
  }



  @Override
  public Set getTypes()
  {
    return types;
  }



  @Override
  public Class getScope()
  {
    return ApplicationScoped.class;
  }



  @Override
  public Class getBeanClass()
  {
    return ModelService.class;
  }



  @Override
  public boolean isSuppressed()
  {
    return false;
  }



  @Override
  public boolean equals(Object obj)
  {
    if (this == obj)
    {
      return true;
    }

    if (obj == null)
    {
      return false;
    }

    if (!(obj instanceof InjectableBean))
    {
      return false;
    }

    InjectableBean other = (InjectableBean)obj;

    // Two beans are equal exactly when their identifiers match.
    return "VBbjw_yjsMPXttM4T157fk4nu_U".equals(other.getIdentifier());
  }



  @Override
  public int hashCode()
  {
    // Constant, so it agrees with the identifier-based equals.
    return 41499255;
  }



  @Override
  public String toString()
  {
    return Beans.toString(this);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    throw (T)t;
  }
}
