/*
 * Stands in for RuntimeService at injection points: each overridden method fetches the current
 * application-scoped instance through ClientProxies and forwards the call to it. The bean and its
 * context are resolved once, in the constructor, from the identifier that the bean class passes
 * in. When the bean field is null, the overrides fall back to the inherited RuntimeService code.
 */
package pro.brilano.inference.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.ClientProxies;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;

import pro.brilano.inference.api.runtime.RuntimeSummary;
import pro.brilano.inference.api.runtime.RuntimeVersion;

public class RuntimeService_ClientProxy extends RuntimeService implements ClientProxy {
    private final InjectableBean bean;

    private final InjectableContext context;

    public RuntimeService_ClientProxy(String identifier) {
        ArcContainer container = Arc.requireContainer();
        InjectableBean found;
        this.bean = found = (InjectableBean) container.bean(identifier);
        // Takes the first context registered for the bean's scope, so the container must list at
        // least one context for that scope, or get(0) throws.
        this.context = (InjectableContext) container.getContexts(found.getScope()).get(0);
    }

    /**
     * Resolved on every call rather than cached, so the proxy follows whatever instance the
     * context currently holds.
     */
    private RuntimeService delegate() {
        InjectableBean current = this.bean;
        return (RuntimeService) ClientProxies.getApplicationScopedDelegate(this.context, current);
    }

    /**
     * Exposes the underlying instance that the proxy currently forwards to.
     */
    public Object arc_contextualInstance() {
        return this.delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public Path existingDirectory(String id, String version) {
        InjectableBean current = this.bean;
        // The field is null only before the constructor assigns it, such as during the superclass
        // constructor; in that case the inherited method runs on the proxy itself.
        if (current == null) {
            return super.existingDirectory(id, version);
        } else {
            RuntimeService target = this.delegate();
            return target.existingDirectory(id, version);
        }
    }

    public RuntimeVersion install(String id, String version, Path archive) throws IOException {
        InjectableBean current = this.bean;
        if (current == null) {
            return super.install(id, version, archive);
        } else {
            RuntimeService target = this.delegate();
            return target.install(id, version, archive);
        }
    }

    public Boolean remove(String id, String version) throws IOException {
        InjectableBean current = this.bean;
        if (current == null) {
            return super.remove(id, version);
        } else {
            RuntimeService target = this.delegate();
            return target.remove(id, version);
        }
    }

    /**
     * toString is forwarded too, so the proxy prints as the underlying instance.
     */
    public String toString() {
        InjectableBean current = this.bean;
        if (current == null) {
            return super.toString();
        } else {
            RuntimeService target = this.delegate();
            return target.toString();
        }
    }

    public Path directory(String id, String version) {
        InjectableBean current = this.bean;
        if (current == null) {
            return super.directory(id, version);
        } else {
            RuntimeService target = this.delegate();
            return target.directory(id, version);
        }
    }

    public List<RuntimeSummary> list() throws IOException {
        InjectableBean current = this.bean;
        if (current == null) {
            return super.list();
        } else {
            RuntimeService target = this.delegate();
            return target.list();
        }
    }
}
