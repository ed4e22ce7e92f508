/*
 * Stands in for the application-scoped ModelService. Each business method resolves the contextual
 * instance through the application context and forwards the call with its arguments unchanged, so
 * callers share the one instance created by ModelService_Bean. Checked IOException and
 * InterruptedException from the delegate pass straight through to the caller.
 */
package pro.brilano.inference.model;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import pro.brilano.inference.api.model.DownloadInfo;
import pro.brilano.inference.api.model.ModelFile;
import pro.brilano.inference.api.model.ModelRepository;
import pro.brilano.inference.api.model.RepositoryListing;

/**
 * Client proxy for ModelService.
 * Delegates every call to the {@code @ApplicationScoped} ModelService instance.
 */
public class ModelService_ClientProxy extends ModelService implements ClientProxy
{

  private final InjectableBean bean;

  private final InjectableContext context;



  /**
   * The implicit super() call runs ModelService's no-argument constructor, which leaves the
   * proxy's own configuration, downloader and tree fields unset. The real work goes to the
   * delegate, built by the injecting constructor.
   */
  public ModelService_ClientProxy(String beanId)
  {
    ArcContainer container = Arc.requireContainer();

    this.bean = container.bean(beanId);
    // Picks the first context registered for the bean's application scope.
    this.context = (InjectableContext)container.getContexts(bean.getScope())
      .get(0);
  }



  private ModelService delegate()
  {
    // Resolves on each call, creating the instance on first use.
    return (ModelService)ClientProxies.getApplicationScopedDelegate(context, bean);
  }



  @Override
  public Object arc_contextualInstance()
  {
    return delegate();
  }



  @Override
  public InjectableBean arc_bean()
  {
    return bean;
  }



  @Override
  public List<DownloadInfo> downloads(String id)
  {
    // bean is still null while the ModelService constructor runs; only then does a call fall back
    // to the superclass code on the proxy itself.
    if (bean == null)
    {
      return super.downloads(id);
    }
    else
    {
      return delegate().downloads(id);
    }
  }



  @Override
  public ModelFile store(String namespace, String name, String path, Path content) throws IOException
  {
    // Parameters map by position: namespace and name are the account and repository of
    // ModelService.store.
    if (bean == null)
    {
      return super.store(namespace, name, path, content);
    }
    else
    {
      return delegate().store(namespace, name, path, content);
    }
  }



  @Override
  public DownloadInfo cancelDownload(String id)
  {
    if (bean == null)
    {
      return super.cancelDownload(id);
    }
    else
    {
      return delegate().cancelDownload(id);
    }
  }



  @Override
  public Integer forgetFinishedDownloads()
  {
    if (bean == null)
    {
      return super.forgetFinishedDownloads();
    }
    else
    {
      return delegate().forgetFinishedDownloads();
    }
  }



  @Override
  public String toString()
  {
    if (bean == null)
    {
      return super.toString();
    }
    else
    {
      // Printing the proxy shows the real service, and may create it.
      return delegate().toString();
    }
  }



  @Override
  public Boolean remove(String namespace, String name, String path) throws IOException
  {
    if (bean == null)
    {
      return super.remove(namespace, name, path);
    }
    else
    {
      return delegate().remove(namespace, name, path);
    }
  }



  @Override
  public List<DownloadInfo> download(String namespace, String name, List<String> paths, String revision, String token)
  {
    if (bean == null)
    {
      return super.download(namespace, name, paths, revision, token);
    }
    else
    {
      // paths, revision and token reach the delegate as given; the defaults for a blank revision
      // or token are applied there.
      return delegate().download(namespace, name, paths, revision, token);
    }
  }



  @Override
  public List<ModelRepository> list() throws IOException
  {
    if (bean == null)
    {
      return super.list();
    }
    else
    {
      return delegate().list();
    }
  }



  @Override
  public RepositoryListing browse(String repository, String revision, String token) throws IOException,
                                                                                   InterruptedException
  {
    if (bean == null)
    {
      return super.browse(repository, revision, token);
    }
    else
    {
      // The first argument is the account/repository source string that browse parses, despite its
      // name.
      return delegate().browse(repository, revision, token);
    }
  }
}
