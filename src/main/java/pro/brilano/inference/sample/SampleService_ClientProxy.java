/*
 * Stands in for SampleService wherever it is injected. Each overridden method asks ClientProxies
 * for the current application-scoped instance and calls the same method on it. The constructor
 * resolves the bean by identifier and keeps the first context registered for that bean's scope.
 * Both stay fixed afterwards.
 */
package pro.brilano.inference.sample;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import pro.brilano.inference.api.sample.SampleInfo;

/**
 * Client proxy that forwards each call to the contextual instance of the application-scoped
 * {@link SampleService} bean.
 */
public class SampleService_ClientProxy extends SampleService implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    public SampleService_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean found = container.bean(identifier);
        bean = found;
        // Only the first context for the scope is used; a null bean would fail here on getScope.
        context = (InjectableContext)container.getContexts(found.getScope()).get(0);
    }

    private SampleService arc$delegate() {
        // The instance is fetched from the context at each call rather than held, so the proxy
        // never owns it.
        return (SampleService)ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return bean;
    }

    public Boolean remove(String id) throws IOException {
        // bean is null only before this constructor assigns it, so the super branch covers calls
        // made while SampleService's constructor runs.
        return bean == null ? super.remove(id) : arc$delegate().remove(id);
    }

    public SampleInfo get(String id) throws IOException {
        return bean == null ? super.get(id) : arc$delegate().get(id);
    }

    public Path audio(String id) {
        return bean == null ? super.audio(id) : arc$delegate().audio(id);
    }

    public SampleInfo store(String id, String label, String transcript, String language, Path uploaded) throws IOException {
        return bean == null ? super.store(id, label, transcript, language, uploaded) : arc$delegate().store(id, label, transcript, language, uploaded);
    }

    public String toString() {
        // toString forwards too, so printing the proxy shows the real instance's text.
        return bean == null ? super.toString() : arc$delegate().toString();
    }

    public SampleInfo update(String id, String label, String transcript, String language) throws IOException {
        return bean == null ? super.update(id, label, transcript, language) : arc$delegate().update(id, label, transcript, language);
    }

    public List<SampleInfo> list() throws IOException {
        // The list returned is whatever the real instance returns, passed on untouched.
        return bean == null ? super.list() : arc$delegate().list();
    }
}
