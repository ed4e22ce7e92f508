/*
 * Describes ApiResponseFilter to the ArC container as a Singleton bean. The constructor resolves
 * its type set once, and create builds a new filter. get(CreationalContext) asks the active
 * Singleton context for the instance, handing it this descriptor so the context can call create.
 * Bean identity rests on a fixed identifier string used by equals.
 */
package pro.brilano.inference.web;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;
import jakarta.inject.Singleton;

import java.util.Set;
import java.util.function.Supplier;

public class ApiResponseFilter_Bean implements InjectableBean, Supplier {

    private final Set types;

    public ApiResponseFilter_Bean() {
        try {
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            Class clazz = null;
            // Loaded with initialize=false through the context class loader, so static
            // initializers don't run; a missing class ends in the catch.
            clazz = Class.forName("jakarta.ws.rs.container.ContainerResponseFilter", false, classLoader);
            Class clazz2 = null;
            clazz2 = Class.forName("pro.brilano.inference.web.ApiResponseFilter", false, classLoader);
            Class clazz3 = null;
            clazz3 = Object.class;

            this.types = Sets.of(clazz, clazz2, clazz3);
        } catch (Throwable thrown) {
            // Rethrows the original failure, checked or not, from the constructor.
            throw rethrow(thrown);
        }
    }

    @Override
    public ApiResponseFilter create(CreationalContext creationalContext) {
        try {
            return new pro.brilano.inference.web.ApiResponseFilter();
        } catch (Exception e) {
            // Unchecked failures propagate as is; checked ones are wrapped in CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    @Override
    public Object get() {
        // As a Supplier this yields the descriptor itself, not a filter instance.
        return this;
    }

    @Override
    public ApiResponseFilter get(CreationalContext arg0) {
        return (ApiResponseFilter) Arc.requireContainer().getActiveContext(Singleton.class).get(this, new CreationalContextImpl(this));
    }

    @Override
    public String getIdentifier() {
        return "BBXjKHAGd3Qz5t92nxwcHhVG2tY";
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return pro.brilano.inference.web.ApiResponseFilter.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null) return false;
        if (!(other instanceof InjectableBean)) return false;
        // Any InjectableBean reporting the same identifier counts as equal, whatever its class.
        return "BBXjKHAGd3Qz5t92nxwcHhVG2tY".equals(((InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return 1281509387;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    // Relance toute exception, y compris vérifiée, sans la déclarer.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged without a throws clause. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
