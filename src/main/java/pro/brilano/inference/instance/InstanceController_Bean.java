/*
 * Describes the singleton InstanceController to the container and builds it. create takes an
 * InstanceService reference from the provider supplier, under a child of the controller's
 * creational context, and passes it to the constructor. get(CreationalContext) asks the active
 * Singleton context for the instance, which calls create the first time it is needed. No client
 * proxy is involved, and the bean's identity is the fixed identifier shared by equals and a
 * constant hashCode.
 */
package pro.brilano.inference.instance;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

/**
 * CDI BEAN for InstanceController; supports injection.
 *
 * @see pro.brilano.inference.instance.InstanceController
 */
public class InstanceController_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * The supplier is only invoked inside create, so the provider is resolved when the controller
     * is built, not when this bean is constructed.
     */
    private final Supplier injectProviderSupplier;

    public InstanceController_Bean(Supplier injectProviderSupplier0) {
        try {
            // The class is loaded without running its static initializers. If loading fails,
            // sneakyThrow rethrows the original throwable.
            this.types = Sets.of(Class.forName("pro.brilano.inference.instance.InstanceController", false, Thread.currentThread().getContextClassLoader()), Object.class);
            this.injectProviderSupplier = injectProviderSupplier0;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public InstanceController create(CreationalContext creationalContext) {
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) injectProviderSupplier.get();
            // The child context ties any dependent state of the service reference to the
            // controller's creational context.
            CreationalContextImpl childContext = CreationalContextImpl.child(provider, creationalContext);
            Object service = provider.get(childContext);
            return new pro.brilano.inference.instance.InstanceController((InstanceService) service);
        } catch (Exception t) {
            // Runtime exceptions from the lookup or the constructor pass through as they are;
            // checked ones are wrapped in CreationException.
            throw (t instanceof RuntimeException)
                    ? (RuntimeException) t
                    : new CreationException(t);
        }
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public InstanceController get(CreationalContext ctx) {
        // A fresh creational context is made on each call, but the Singleton context only uses it
        // when it has to create the instance. Otherwise it returns the one it already holds.
        return (InstanceController) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public String getIdentifier() {
        return "1ahWiNcpk3FI-IbHWjb4jbOApgE";
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return InstanceController.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof io.quarkus.arc.InjectableBean)) {
            return false;
        }
        // Equality depends only on the identifier, so any bean reporting the same identifier
        // counts as this one.
        return ("1ahWiNcpk3FI-IbHWjb4jbOApgE").equals(((io.quarkus.arc.InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 6893313;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
