/*
 * Describes RuntimeService to the Arc container as an application-scoped bean. create builds a
 * RuntimeService from the Configuration the injected provider returns. get(context) never creates
 * an instance itself: it hands out a client proxy, made lazily on the first call, which looks up
 * the real instance in the application context on each method call.
 */
package pro.brilano.inference.runtime;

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

public class RuntimeService_Bean implements InjectableBean, Supplier {
    private final Set types;

    /**
     * volatile, so a proxy written by one thread is seen by others; two threads racing in proxy()
     * may each build one, and the last write wins.
     */
    private volatile RuntimeService_ClientProxy proxy;

    private final Supplier injectProviderSupplier;

    private RuntimeService_ClientProxy proxy() {
        RuntimeService_ClientProxy current = this.proxy;
        if (current == null) {
            // The proxy gets this bean's identifier so it can find the bean again in the
            // container.
            current = new RuntimeService_ClientProxy("gmyqV93mUg5WCi_UpW1BAWWsCFE");
            this.proxy = current;
        }

        return current;
    }

    public RuntimeService_Bean(Supplier injectProviderSupplier) {
        try {
            // Loads the class without initializing it; any failure leaves the constructor
            // unwrapped via rethrow.
            this.types = Sets.of((Object) Class.forName("pro.brilano.inference.runtime.RuntimeService", false, Thread.currentThread().getContextClassLoader()), (Object) Object.class);
            this.injectProviderSupplier = injectProviderSupplier;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public RuntimeService create(CreationalContext context) {
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
            context = CreationalContextImpl.child(provider, context);
            Object configuration = provider.get(context);
            return new RuntimeService((Configuration) configuration);
        } catch (Exception failure) {
            // Unchecked failures keep their type, while checked ones become CreationException.
            if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            } else {
                throw new CreationException(failure);
            }
        }
    }

    public Object get() {
        return this;
    }

    public RuntimeService get(CreationalContext context) {
        // Callers receive the proxy, never the RuntimeService instance that create builds.
        return this.proxy();
    }

    public String getIdentifier() {
        return "gmyqV93mUg5WCi_UpW1BAWWsCFE";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return RuntimeService.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof InjectableBean)) {
            return false;
        } else {
            // Equality goes by identifier only, so any InjectableBean with this identifier
            // matches.
            return "gmyqV93mUg5WCi_UpW1BAWWsCFE".equals(((InjectableBean) other).getIdentifier());
        }
    }

    public int hashCode() {
        return -493758387;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
