/*
 * Describes RuntimeController to the Arc container as a singleton bean. create builds an instance
 * from a RuntimeService pulled from the injected provider. get(context) asks the active Singleton
 * context for the shared instance, passing this bean as its creator. Identity rests on one fixed
 * identifier string, which both getIdentifier and equals use.
 */
package pro.brilano.inference.runtime;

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

public class RuntimeController_Bean implements InjectableBean, Supplier {
    private final Set types;

    private final Supplier injectProviderSupplier;

    public RuntimeController_Bean(Supplier injectProviderSupplier) {
        try {
            // Loads the class through the context class loader without initializing it; a lookup
            // failure leaves the constructor unwrapped via rethrow.
            this.types = Sets.of((Object) Class.forName("pro.brilano.inference.runtime.RuntimeController", false, Thread.currentThread().getContextClassLoader()), (Object) Object.class);
            this.injectProviderSupplier = injectProviderSupplier;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public RuntimeController create(CreationalContext context) {
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier.get();
            context = CreationalContextImpl.child(provider, context);
            Object service = provider.get(context);
            return new RuntimeController((RuntimeService) service);
        } catch (Exception failure) {
            if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            } else {
                throw new CreationException(failure);
            }
        }
    }

    /**
     * As a Supplier, the bean returns itself, so a supplier chain can hand out this descriptor.
     */
    public Object get() {
        return this;
    }

    public RuntimeController get(CreationalContext context) {
        // The context argument is ignored: a fresh CreationalContextImpl for this bean is passed
        // instead, and the Singleton context returns its existing instance or builds one through
        // create.
        return (RuntimeController) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "d7yvnrDAHn4XnkH6xP7MbkldJSA";
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return RuntimeController.class;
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
            // Any InjectableBean that reports the same identifier counts as equal, whatever its
            // class.
            return "d7yvnrDAHn4XnkH6xP7MbkldJSA".equals(((InjectableBean) other).getIdentifier());
        }
    }

    public int hashCode() {
        return -1971708413;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
