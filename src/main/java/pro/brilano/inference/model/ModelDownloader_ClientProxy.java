/*
 * Stands in for the application-scoped ModelDownloader. Each business method looks up the
 * contextual instance through the application context and forwards the call, so every holder of
 * the proxy reaches the one current instance. It subclasses ModelDownloader so it can be injected
 * wherever that type is expected.
 */
package pro.brilano.inference.model;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.nio.file.Path;
import java.util.List;

import pro.brilano.inference.api.model.DownloadInfo;

/**
 * Client proxy for ModelDownloader.
 * Delegates every call to the {@code @ApplicationScoped} ModelDownloader instance.
 */
public class ModelDownloader_ClientProxy extends ModelDownloader implements ClientProxy
{

  private final InjectableBean bean;

  private final InjectableContext context;



  public ModelDownloader_ClientProxy(String beanId)
  {
    // Needs a running container; the bean is found by the identifier that ModelDownloader_Bean
    // passes in.
    ArcContainer container = Arc.requireContainer();

    this.bean = container.bean(beanId);
    // Uses the first context registered for the bean's scope, the application scope.
    this.context = (InjectableContext)container.getContexts(bean.getScope())
      .get(0);
  }



  private ModelDownloader delegate()
  {
    // Resolves on each call, creating the instance through ModelDownloader_Bean.create if none
    // exists yet.
    return (ModelDownloader)ClientProxies.getApplicationScopedDelegate(context, bean);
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
  public Integer forget()
  {
    // bean is null only while the ModelDownloader constructor runs, before this class assigns its
    // fields. Calls made then run the superclass code on the proxy itself.
    if (bean == null)
    {
      return super.forget();
    }
    else
    {
      return delegate().forget();
    }
  }



  @Override
  public DownloadInfo get(String downloadId)
  {
    if (bean == null)
    {
      return super.get(downloadId);
    }
    else
    {
      return delegate().get(downloadId);
    }
  }



  @Override
  public DownloadInfo cancel(String downloadId)
  {
    if (bean == null)
    {
      return super.cancel(downloadId);
    }
    else
    {
      return delegate().cancel(downloadId);
    }
  }



  @Override
  public DownloadInfo submit(String account, String repository, Path relativePath, String revision, String token)
  {
    if (bean == null)
    {
      return super.submit(account, repository, relativePath, revision, token);
    }
    else
    {
      return delegate().submit(account, repository, relativePath, revision, token);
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
      // Printing the proxy shows the real instance, and may create it.
      return delegate().toString();
    }
  }



  @Override
  public List<DownloadInfo> list()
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
  public void stop()
  {
    if (bean == null)
    {
      super.stop();
    }
    else
    {
      // Container destruction does not come through here, because ModelDownloader_Bean.destroy
      // unwraps the proxy first.
      delegate().stop();
    }
  }
}
