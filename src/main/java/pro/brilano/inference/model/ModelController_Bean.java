/*
 * Lets the dependency-injection container create and locate the single ModelController instance.
 * The constructor records the bean's types, the controller class (loaded by name) and Object, and
 * keeps a supplier that yields the provider of ModelService. create pulls a ModelService from that
 * provider under a child creational context and passes it to the controller's constructor. get
 * asks the container's Singleton context for the instance, so create runs only when that context
 * holds none yet. Equality rests solely on the identifier string.
 */
package pro.brilano.inference.model;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.inject.CreationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;
import java.util.function.Supplier;

public class ModelController_Bean
        implements
            InjectableBean<pro.brilano.inference.model.ModelController>,
            Supplier {
    private final Set<Type> types;
    /**
     * Resolved lazily inside create, so the ModelService provider is looked up only when a
     * controller is actually built.
     */
    private final Supplier injectProviderSupplier;

    public ModelController_Bean(Supplier injectProviderSupplier) {
        try {
            Object objectType = null;
            Object unusedType = null;
            // Passing false loads the class through the thread's context class loader without
            // running its static initialisers.
            Class beanType = Class.forName("pro.brilano.inference.model.ModelController",
                    false,
                    Thread.currentThread().getContextClassLoader());
            objectType = Object.class;
            this.types = Sets.of(beanType, (Type) objectType);
            this.injectProviderSupplier = injectProviderSupplier;
        } catch (Throwable failure) {
            throw sneakyThrow(failure);
        }
    }

    public pro.brilano.inference.model.ModelController create(
            jakarta.enterprise.context.spi.CreationalContext context) {
        try {
            InjectableReferenceProvider provider = (InjectableReferenceProvider) this.injectProviderSupplier
                    .get();
            // A child context ties the ModelService instance to this controller's creation, so it
            // can be tracked with the controller.
            context = CreationalContextImpl.child(provider, context);
            pro.brilano.inference.model.ModelService service = (pro.brilano.inference.model.ModelService) provider
                    .get(context);
            return new pro.brilano.inference.model.ModelController(service);
        } catch (Exception failure) {
            if (failure instanceof RuntimeException) {
                throw (RuntimeException) failure;
            } else {
                throw new CreationException(failure);
            }
        }
    }

    /**
     * Returning itself lets this bean serve as the Supplier of its own descriptor.
     */
    public Object get() {
        return this;
    }

    public pro.brilano.inference.model.ModelController get(
            jakarta.enterprise.context.spi.CreationalContext context) {
        // Builds a fresh creational context owned by this bean rather than using the argument; the
        // Singleton context returns the existing instance or calls create once.
        return (ModelController) Arc.requireContainer()
                .getActiveContext(jakarta.inject.Singleton.class)
                .get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "OzN0YvDHPJTX7fA5fNPqk_vUj6A";
    }

    public Set<Type> getTypes() {
        return this.types;
    }

    public Class<? extends Annotation> getScope() {
        return jakarta.inject.Singleton.class;
    }

    public Class<pro.brilano.inference.model.ModelController> getBeanClass() {
        return ModelController.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    /**
     * Any InjectableBean carrying the same identifier counts as equal, even a different object or
     * class.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            return !(other instanceof InjectableBean) ? false
                    : "OzN0YvDHPJTX7fA5fNPqk_vUj6A".equals(((InjectableBean) other).getIdentifier());
        }
    }

    public int hashCode() {
        // A fixed value, consistent with equals, because equal beans share one identifier.
        return -1497477814;
    }

    public String toString() {
        return Beans.toString(this);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(
            final Throwable t) throws T {
        throw (T) t;
    }
}
