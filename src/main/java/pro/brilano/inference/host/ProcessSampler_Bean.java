/*
 * Tells the container how to make and destroy the application-scoped ProcessSampler. Callers that
 * ask for it all get one shared client proxy, which is created lazily and bound to this bean's
 * identifier. The real sampler is built by create, with a plain no-argument construction, when the
 * application context first needs it. destroy unwraps the instance and calls stop, so the
 * sampler's worker thread shuts down, and then it releases the creational context; if either step
 * fails, it logs the error instead of throwing.
 */
package pro.brilano.inference.host;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.Sets;
import io.quarkus.arc.impl.UncaughtExceptions;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.util.Set;
import java.util.function.Supplier;

import org.jboss.logging.Logger;

/**
 * CDI BEAN for ProcessSampler; hands out a client proxy and stops the sampler on destruction.
 *
 * @see pro.brilano.inference.host.ProcessSampler
 */
public class ProcessSampler_Bean implements InjectableBean, Supplier {

    private final Set types;

    /**
     * proxy() reads this field once into a local. Two threads racing on first use may each build a
     * proxy, and the later write wins; both proxies are bound to the same identifier.
     */
    private volatile ProcessSampler_ClientProxy proxy;

    private ProcessSampler_ClientProxy proxy() {
        ProcessSampler_ClientProxy result = proxy;
        if (result == null) {
            this.proxy = result = new ProcessSampler_ClientProxy("H0LuSTKkmkjPfYju6THJDeJGz0U");
        }
        return result;
    }

    public ProcessSampler_Bean() {
        try {
            // The class is loaded without being initialized. If loading fails, sneakyThrow
            // rethrows the original throwable, which lets a checked exception escape a constructor
            // that does not declare it.
            this.types = Sets.of(Class.forName("pro.brilano.inference.host.ProcessSampler", false, Thread.currentThread().getContextClassLoader()), Object.class);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public ProcessSampler create(CreationalContext creationalContext) {
        try {
            return new pro.brilano.inference.host.ProcessSampler();
        } catch (Exception t) {
            throw (t instanceof RuntimeException)
                    ? (RuntimeException) t
                    : new CreationException(t);
        }
    }

    public void destroy(ProcessSampler instance, CreationalContext creationalContext) {
        try {
            // ClientProxy.unwrap returns the contextual instance when it is given a proxy, so stop
            // runs on the real sampler.
            ClientProxy.unwrap(instance).stop();
            creationalContext.release();
        } catch (Throwable t) {
            Logger logger = UncaughtExceptions.LOGGER;
            // With debug logging on, the throwable itself is passed to the logger, so its stack
            // trace is kept. Otherwise only the message and the throwable's text are logged.
            if (logger.isDebugEnabled()) {
                logger.error("Error occurred while destroying instance of CLASS bean [types=[java.lang.Object, pro.brilano.inference.host.ProcessSampler], qualifiers=[@Any, @Default], target=pro.brilano.inference.host.ProcessSampler]", t);
            } else {
                logger.error((new StringBuilder()).append((Object) "Error occurred while destroying instance of CLASS bean [types=[java.lang.Object, pro.brilano.inference.host.ProcessSampler], qualifiers=[@Any, @Default], target=pro.brilano.inference.host.ProcessSampler]").append((Object) ": ").append(t).toString());
            }
        }
    }

    @Override
    public void destroy(Object instance, CreationalContext creationalContext) {
        destroy((ProcessSampler) instance, creationalContext);
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ProcessSampler get(CreationalContext ctx) {
        // This returns the proxy, not an instance. Each call made through the proxy looks the
        // sampler up in the application context.
        return proxy();
    }

    @Override
    public String getIdentifier() {
        return "H0LuSTKkmkjPfYju6THJDeJGz0U";
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class<?> getBeanClass() {
        return ProcessSampler.class;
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
        // A bean is equal to any bean that reports the same identifier, and the fixed hashCode
        // stays consistent with that rule.
        return ("H0LuSTKkmkjPfYju6THJDeJGz0U").equals(((io.quarkus.arc.InjectableBean) other).getIdentifier());
    }

    @Override
    public int hashCode() {
        return -691005267;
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
