/*
 * Forwards each ProcessSampler call to the application-scoped instance, which it looks up again
 * from the bean's context on every call. The bean and its context are fixed at construction.
 * usage, toString and stop all forward to the delegate; only when the bean is null do they run the
 * inherited code on the proxy itself.
 */
package pro.brilano.inference.host;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.util.Map;
import java.util.Set;

/**
 * CDI CLIENT PROXY for ProcessSampler; wraps the bean, can be used as a contextual reference.
 *
 * @see pro.brilano.inference.host.ProcessSampler
 */
// CHECKSTYLE IGNORE DesignForExtensionCheck FOR NEXT 1 LINE
public class ProcessSampler_ClientProxy extends ProcessSampler implements ClientProxy {

    private final InjectableBean bean;
    private final InjectableContext context;

    public ProcessSampler_ClientProxy(String id) {
        ArcContainer container = Arc.requireContainer();
        this.bean = container.bean(id);
        this.context = (InjectableContext) container.getContexts(bean.getScope()).get(0);
    }

    private ProcessSampler arc$delegate() {
        return (ProcessSampler) ClientProxies.getApplicationScopedDelegate(context, bean);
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
    public Map<Long, ProcessUsage> usage(Set<Long> pids) {
        if (bean == null) {
            return super.usage(pids);
        }
        // The pid set goes to the delegate unchanged. An empty set yields an empty map without
        // starting a background refresh.
        return arc$delegate().usage(pids);
    }

    @Override
    public String toString() {
        if (bean == null) {
            return super.toString();
        }
        return arc$delegate().toString();
    }

    @Override
    public void stop() {
        if (bean == null) {
            super.stop();
        } else {
            // Because stop is forwarded, it is the delegate's worker executor that gets shut down.
            arc$delegate().stop();
        }
    }
}
