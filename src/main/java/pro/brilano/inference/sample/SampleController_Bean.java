/*
 * Registers SampleController with the container as a Singleton bean. The constructor fixes the
 * bean's types and keeps the provider for SampleService. get(CreationalContext) asks the active
 * Singleton context for the instance. Under CDI's Context contract, that context calls create when
 * no instance exists yet. create resolves the service through its provider and passes it to the
 * controller's constructor.
 */
package pro.brilano.inference.sample;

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

public class SampleController_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Supplies the SampleService provider; it is only read inside create, so the service is
     * resolved when the controller is built.
     */
    private final Supplier serviceSupplier;

    public SampleController_Bean(Supplier serviceSupplier) {
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        Object unused = null;

        try {
            // Loads the class through the thread's context loader without initializing it; a
            // failure is rethrown as is by rethrow.
            Class controllerClass = Class.forName("pro.brilano.inference.sample.SampleController", false, contextClassLoader);
            Object unused1 = null;
            Class objectClass = Object.class;
            // These two types are what getTypes reports for matching injection points.
            this.types = Sets.of(new Object[]{controllerClass, objectClass});
            this.serviceSupplier = serviceSupplier;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public SampleController create(CreationalContext context) {
        try {
            Object provider = serviceSupplier.get();
            // A child creational context ties objects made for the service to the controller's own
            // creation.
            CreationalContextImpl childContext = CreationalContextImpl.child((InjectableReferenceProvider) provider, context);
            Object service = ((InjectableReferenceProvider) provider).get(childContext);
            return new SampleController((SampleService) service);
        } catch (Exception e) {
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * The Supplier view yields this bean descriptor, not a controller instance.
     */
    public Object get() {
        return this;
    }

    public SampleController get(CreationalContext context) {
        // The passed context is ignored; a fresh CreationalContextImpl for this bean is handed to
        // the Singleton context, so every call returns the one stored controller.
        return (SampleController) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    public String getIdentifier() {
        return "QmFnIIVh3NIHw_mpq3aVAch7ZR4";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return Singleton.class;
    }

    public Class getBeanClass() {
        return SampleController.class;
    }

    public boolean isSuppressed() {
        return false;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else {
            // Equality rests on the identifier alone: any InjectableBean reporting the same
            // identifier string is equal to this one.
            return !(other instanceof InjectableBean) ? false : "QmFnIIVh3NIHw_mpq3aVAch7ZR4".equals(((InjectableBean) other).getIdentifier());
        }
    }

    public int hashCode() {
        // A fixed value, independent of any state of the instance.
        return -1736355015;
    }

    public String toString() {
        return Beans.toString(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
