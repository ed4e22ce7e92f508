/*
 * Stands in for Configuration wherever it is injected. It finds the bean by identifier and its
 * application context once, then forwards every public call to the current instance held by that
 * context. The real Configuration is therefore built on first use rather than at injection. Each
 * override falls back to the inherited method while bean is still null.
 */
package pro.brilano.inference.configuration;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;
import io.quarkus.runtime.StartupEvent;

import java.nio.file.Path;

/// ARC-generated ClientProxy for {@link Configuration}.
public class Configuration_ClientProxy extends Configuration implements ClientProxy {
    private final InjectableBean bean;
    private final InjectableContext context;

    /**
     * Fails when no container is running; the first context registered for the bean's scope is
     * taken.
     */
    public Configuration_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(identifier);
        this.context = (InjectableContext)container.getContexts(this.bean.getScope()).get(0);
    }

    private Configuration arc$delegate() {
        // Fetches the instance from the application context, which calls the bean's create() the
        // first time.
        return (Configuration)ClientProxies.getApplicationScopedDelegate(this.context, this.bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return this.arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return this.bean;
    }

    @Override
    public String huggingFaceToken() {
        return this.bean == null ? super.huggingFaceToken() : this.arc$delegate().huggingFaceToken();
    }

    @Override
    public String toString() {
        return this.bean == null ? super.toString() : this.arc$delegate().toString();
    }

    @Override
    public Path samples() {
        return this.bean == null ? super.samples() : this.arc$delegate().samples();
    }

    @Override
    public void createLayout(StartupEvent event) {
        if (this.bean == null) {
            super.createLayout(event);
        } else {
            this.arc$delegate().createLayout(event);
        }
    }

    @Override
    public Path logs() {
        return this.bean == null ? super.logs() : this.arc$delegate().logs();
    }

    @Override
    public Path models() {
        return this.bean == null ? super.models() : this.arc$delegate().models();
    }

    @Override
    public Path runtimes() {
        return this.bean == null ? super.runtimes() : this.arc$delegate().runtimes();
    }

    @Override
    public Path python() {
        return this.bean == null ? super.python() : this.arc$delegate().python();
    }
}
