/*
 * Registers ModelDownloader with the ArC container as one application-scoped bean. create builds
 * it from an injected Configuration, and get hands out one shared ModelDownloader_ClientProxy
 * instead of the instance. destroy stops the real instance before releasing its dependents. The
 * proxy finds this bean again by identifier, so getIdentifier, equals and proxy() must share one
 * string.
 */
package pro.brilano.inference.model;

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

/**
 * Bean wrapper for ModelDownloader.
 * Creates the {@code @ApplicationScoped} ModelDownloader instance and stops it when it is destroyed.
 */
public class ModelDownloader_Bean implements InjectableBean, Supplier
{

  private final Set types;

  /**
   * Volatile so a proxy built on one thread is seen by others.
   */
  private volatile ModelDownloader_ClientProxy proxy;

  private final Supplier injectProviderSupplier1;



  private ModelDownloader_ClientProxy proxy()
  {
    // Read once so the null check and the return see the same value.
    ModelDownloader_ClientProxy proxy = this.proxy;

    if (proxy == null)
    {
      proxy = new ModelDownloader_ClientProxy("2ylReRblWaX47oit7wRT8_8WKvU");
      this.proxy = proxy;
    }

    return proxy;
  }



  public ModelDownloader_Bean(Supplier injectProviderSupplier1)
  {
    super();

    try
    {
      ClassLoader loader = Thread.currentThread()
        .getContextClassLoader();

      // Loads ModelDownloader through the context class loader without initializing it, so its
      // static initializers do not run here.
      types = Sets.of(Class.forName("pro.brilano.inference.model.ModelDownloader", false, loader), Object.class);
      this.injectProviderSupplier1 = injectProviderSupplier1;
    }
    catch (Throwable t)
    {
      // rethrow never returns; the throw tells the compiler this path ends, so the final fields
      // count as assigned on every normal path.
      throw rethrow(t);
    }
  }



  @Override
  public ModelDownloader create(CreationalContext creationalContext)
  {
    try
    {
      InjectableReferenceProvider p1 = (InjectableReferenceProvider)injectProviderSupplier1.get();
      // A child context ties any dependent objects made for Configuration to this bean, so
      // releasing this bean's context releases them too.
      CreationalContextImpl parent1 = CreationalContextImpl.child(p1, creationalContext);
      Object v1 = p1.get(parent1);

      return new ModelDownloader((Configuration)v1);
    }
    catch (Exception e)
    {
      if (e instanceof RuntimeException)
      {
        throw (RuntimeException)e;
      }

      throw new CreationException(e);
    }
  }



  public void destroy(ModelDownloader instance, CreationalContext context)
  {
    try
    {
      // Unwraps a proxy so stop reaches the real instance instead of resolving it again through
      // the application context.
      ModelDownloader unwrapped = ClientProxy.unwrap(instance);

      // stop runs before release so it can still use its dependencies.
      unwrapped.stop();
      context.release();
    }
    catch (Throwable e)
    {
      // Errors are logged, not rethrown. With debug off, only the exception's toString is logged;
      // with debug on, its full stack trace is logged.
      Logger logger = UncaughtExceptions.LOGGER;

      if (!logger.isDebugEnabled())
      {
        StringBuilder message = (new StringBuilder())
          .append("Error occurred while destroying instance of CLASS bean [types=[java.lang.Object, pro.brilano.inference.model.ModelDownloader], qualifiers=[@Any, @Default], target=pro.brilano.inference.model.ModelDownloader]");
        message.append(": ")
          .append(e);
        logger.error(message.toString());
      }
      else
      {
        logger.error("Error occurred while destroying instance of CLASS bean [types=[java.lang.Object, pro.brilano.inference.model.ModelDownloader], qualifiers=[@Any, @Default], target=pro.brilano.inference.model.ModelDownloader]", e);
      }
    }
  }



  @Override
  public void destroy(Object instance, CreationalContext context)
  {
    // The cast is outside the try, so an instance of another type throws ClassCastException
    // instead of being logged.
    destroy((ModelDownloader)instance, context);
  }



  @Override
  public Object get()
  {
    // Returns the bean itself, so it can act as the Supplier that another bean's constructor takes
    // for an injection point.
    return this;
  }



  @Override
  public ModelDownloader get(CreationalContext context)
  {
    // Ignores the context and returns the shared proxy; the instance is created on the first call
    // through the proxy.
    return proxy();
  }



  @Override
  public String getIdentifier()
  {
    return "2ylReRblWaX47oit7wRT8_8WKvU";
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
    return ModelDownloader.class;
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

    // Equal to any InjectableBean with the same identifier, which the constant hashCode stays
    // consistent with.
    return "2ylReRblWaX47oit7wRT8_8WKvU".equals(other.getIdentifier());
  }



  @Override
  public int hashCode()
  {
    return 1177751637;
  }



  @Override
  public String toString()
  {
    return Beans.toString(this);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
  {
    // The cast is erased, so the original throwable propagates unchanged, checked or not, without
    // a throws clause at the caller.
    throw (T)t;
  }
}
