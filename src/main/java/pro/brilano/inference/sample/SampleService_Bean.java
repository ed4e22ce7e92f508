/*
 * Registers SampleService with the container as an application-scoped bean. create resolves
 * Configuration and then ObjectMapper through their providers, each under a child creational
 * context, and builds the service from them. get(CreationalContext) never hands out that instance.
 * Instead it returns a client proxy, built on first request and cached in a field. The proxy
 * fetches the real instance from the application context on each call, so the service itself is
 * created through create when the context needs it, not by get.
 */
package pro.brilano.inference.sample;

import com.fasterxml.jackson.databind.ObjectMapper;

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

public class SampleService_Bean implements InjectableBean, Supplier {
    private final Set types;
    /**
     * Volatile so a proxy written by one thread is visible to others. Two threads racing may each
     * build one. The last write wins, and both look the bean up by the same identifier.
     */
    private volatile SampleService_ClientProxy proxy;
    private final Supplier configurationSupplier;
    private final Supplier mapperSupplier;

    private SampleService_ClientProxy proxy() {
        // Reads the field once into a local so that the null check and the returned value agree.
        SampleService_ClientProxy current = this.proxy;
        if (current == null) {
            current = new SampleService_ClientProxy("Bhep1a4RWWpVKIjn6czt9tEqaCc");
            proxy = current;
        }

        return current;
    }

    public SampleService_Bean(Supplier configurationSupplier, Supplier mapperSupplier) {
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        Object unused = null;

        try {
            // Loads the class through the thread's context loader without initializing it; any
            // failure is rethrown unchanged.
            Class serviceClass = Class.forName("pro.brilano.inference.sample.SampleService", false, contextClassLoader);
            Object unused1 = null;
            Class objectClass = Object.class;
            // These two types are what getTypes reports for matching injection points.
            this.types = Sets.of(new Object[]{serviceClass, objectClass});
            this.configurationSupplier = configurationSupplier;
            this.mapperSupplier = mapperSupplier;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public SampleService create(CreationalContext context) {
        try {
            // Configuration is resolved before the mapper, each with its own child context tied to
            // the service's creation.
            Object configurationProvider = configurationSupplier.get();
            CreationalContextImpl configurationContext = CreationalContextImpl.child((InjectableReferenceProvider) configurationProvider, context);
            Object configuration = ((InjectableReferenceProvider) configurationProvider).get(configurationContext);
            Object mapperProvider = mapperSupplier.get();
            CreationalContextImpl mapperContext = CreationalContextImpl.child((InjectableReferenceProvider) mapperProvider, context);
            Object mapper = ((InjectableReferenceProvider) mapperProvider).get(mapperContext);
            // The casts must match the constructor order: Configuration first, ObjectMapper
            // second.
            return new SampleService((Configuration) configuration, (ObjectMapper) mapper);
        } catch (Exception e) {
            // Runtime exceptions propagate unchanged; checked ones are wrapped in
            // CreationException.
            if (e instanceof RuntimeException) {
                throw (RuntimeException) e;
            } else {
                throw new CreationException(e);
            }
        }
    }

    /**
     * The Supplier view yields this bean descriptor, not a service instance.
     */
    public Object get() {
        return this;
    }

    public SampleService get(CreationalContext context) {
        // The passed context is ignored: every caller gets the shared proxy, never a direct
        // instance.
        return proxy();
    }

    public String getIdentifier() {
        return "Bhep1a4RWWpVKIjn6czt9tEqaCc";
    }

    public Set getTypes() {
        return types;
    }

    public Class getScope() {
        return ApplicationScoped.class;
    }

    public Class getBeanClass() {
        return SampleService.class;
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
            // Equality rests on the identifier alone: any InjectableBean with the same identifier
            // string counts as equal.
            return !(other instanceof InjectableBean) ? false : "Bhep1a4RWWpVKIjn6czt9tEqaCc".equals(((InjectableBean) other).getIdentifier());
        }
    }

    public int hashCode() {
        // A fixed value, independent of any state of the instance.
        return -1737959220;
    }

    public String toString() {
        return Beans.toString(this);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
