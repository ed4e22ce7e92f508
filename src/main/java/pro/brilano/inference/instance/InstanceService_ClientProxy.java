package pro.brilano.inference.instance;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import pro.brilano.inference.api.instance.InstanceInfo;
import pro.brilano.inference.api.instance.LogChunk;

/**
 * Proxy client du bean CDI `InstanceService`, généré par ArC.
 *
 * <p>Retient le bean et son contexte applicatif à la construction, puis délègue
 * chaque appel de méthode à l'instance contextuelle courante.
 */
public class InstanceService_ClientProxy extends InstanceService implements ClientProxy {
  
  private final InjectableBean bean;
  
  private final InjectableContext context;
  
  public InstanceService_ClientProxy(String beanId) {
    ArcContainer container = Arc.requireContainer();
    this.bean = container.bean(beanId);
    // Takes the first context registered for the application scope.
    this.context = (InjectableContext) container.getContexts(this.bean.getScope()).get(0);
  }
  
  private InstanceService arc$delegate() {
    // Every call resolves the current contextual instance, creating it if needed, rather than
    // keeping a reference to it.
    return (InstanceService) ClientProxies.getApplicationScopedDelegate(context, bean);
  }
  
  @Override
  public Object arc_contextualInstance() {
    return arc$delegate();
  }
  
  @Override
  public InjectableBean arc_bean() {
    return bean;
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `InstanceService`.
   */
  @Override
  public Integer forget() {
    // The bean is null while the superclass constructor runs, so calls made during construction
    // run on the proxy itself.
    if (bean == null) {
      return super.forget();
    }
    InstanceService instance = arc$delegate();
    return instance.forget();
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `InstanceService`.
   */
  @Override
  public InstanceInfo stop(String id) {
    if (bean == null) {
      return super.stop(id);
    }
    InstanceService instance = arc$delegate();
    return instance.stop(id);
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `InstanceService`.
   */
  @Override
  public void stopAll() {
    if (bean == null) {
      super.stopAll();
      return;
    }
    InstanceService instance = arc$delegate();
    instance.stopAll();
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `InstanceService`.
   */
  @Override
  public String toString() {
    if (bean == null) {
      return super.toString();
    }
    InstanceService instance = arc$delegate();
    return instance.toString();
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `InstanceService`.
   */
  @Override
  public InstanceInfo start(String id, String profile, String command, List<String> arguments, String modelFolder, Integer contextLength, Map<String, String> environment, Boolean reasoning) throws IOException {
    if (bean == null) {
      return super.start(id, profile, command, arguments, modelFolder, contextLength, environment, reasoning);
    }
    InstanceService instance = arc$delegate();
    return instance.start(id, profile, command, arguments, modelFolder, contextLength, environment, reasoning);
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `InstanceService`.
   */
  @Override
  public List<InstanceInfo> list() {
    if (bean == null) {
      return super.list();
    }
    InstanceService instance = arc$delegate();
    return instance.list();
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `InstanceService`.
   */
  @Override
  public LogChunk logs(String id, Long offset, Integer size) throws IOException {
    if (bean == null) {
      return super.logs(id, offset, size);
    }
    InstanceService instance = arc$delegate();
    return instance.logs(id, offset, size);
  }
  
  /**
   * Appel redirigé vers l'instance contextuelle courante de `InstanceService`.
   */
  @Override
  public InstanceInfo get(String id) {
    if (bean == null) {
      return super.get(id);
    }
    InstanceService instance = arc$delegate();
    return instance.get(id);
  }
}
