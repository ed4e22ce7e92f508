/*
 * Stands in for the application-scoped MetricsSampler and hands each call to the instance that the
 * container currently holds for that bean. The constructor resolves the bean by its identifier and
 * keeps the first context registered for the bean's scope. arc$delegate asks that context for the
 * instance on every call, and sample and toString forward to it. When no bean is bound, both of
 * those run the inherited code on the proxy itself.
 */
package pro.brilano.inference.host;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import pro.brilano.inference.api.host.HostMetrics;

// CHECKSTYLE IGNORE DesignForExtensionCheck FOR NEXT 1 LINE
public class MetricsSampler_ClientProxy extends MetricsSampler implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public MetricsSampler_ClientProxy(String id) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(id);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private MetricsSampler arc$delegate() {
        // The lookup is repeated per call rather than cached, so a caller keeps reaching whichever
        // instance the context holds at that moment.
        return (MetricsSampler) ClientProxies.getApplicationScopedDelegate(context, bean);
    }

    @Override
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public HostMetrics sample() {
        if (bean == null) {
            return super.sample();
        }
        return arc$delegate().sample();
    }

    @Override
    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }
}
