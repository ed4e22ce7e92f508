/*
 * Registers Configuration with the dependency injection container and builds it. The constructor
 * prepares one value provider for each parameter of Configuration's six-Optional constructor, each
 * tied to a @ConfigProperty key. create() resolves them in parameter order and passes the results
 * to that constructor, where missing storage keys become a startup exception. Callers never
 * receive the instance directly: get(CreationalContext) returns one lazily made client proxy. That
 * proxy finds this bean again through the fixed identifier string that getIdentifier and equals
 * also use. The scope is application, so the container keeps a single Configuration behind that
 * proxy.
 */
package pro.brilano.inference.configuration;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.Beans;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.CurrentInjectionPointProvider;
import io.quarkus.arc.impl.FixedValueSupplier;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.Sets;

import jakarta.enterprise.context.ApplicationScoped;
import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.CreationException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.inject.ConfigProperty_ArcAnnotationLiteral;

/// ARC-generated InjectableBean for {@link Configuration}.
public class Configuration_Bean implements InjectableBean, Supplier {
    /**
     * The bean types, Configuration and Object, fixed at construction and handed out unchanged by
     * getTypes.
     */
    private final Set types;
    /**
     * Created on first request only, and volatile so a thread reading it sees a fully built proxy.
     * Two threads racing past the null check may each build one, but both look up this same bean
     * by identifier, so either serves.
     */
    private volatile Configuration_ClientProxy proxy;
    /**
     * One supplier per constructor parameter, numbered in parameter order: runtimes, models, logs,
     * python, samples, Hugging Face token. Each returns the same provider on every call.
     */
    private final Supplier injectProviderSupplier1;
    private final Supplier injectProviderSupplier2;
    private final Supplier injectProviderSupplier3;
    private final Supplier injectProviderSupplier4;
    private final Supplier injectProviderSupplier5;
    private final Supplier injectProviderSupplier6;

    /**
     * Check-then-assign through a local copy, so the volatile field is read once on the fast path.
     */
    private Configuration_ClientProxy proxy() {
        Configuration_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            // The identifier is the same string getIdentifier returns; the proxy uses it to find
            // this bean in the container.
            proxy = new Configuration_ClientProxy("DaQ6PFKxjTjiQ7xOSqn1FNG6bSE");
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * The six suppliers must come in the order of Configuration's injected constructor, runtimes
     * first and the token last; each is wrapped below with the metadata of its injection point.
     */
    public Configuration_Bean(Supplier runtimesSupplier, Supplier modelsSupplier, Supplier logsSupplier, Supplier pythonSupplier, Supplier samplesSupplier, Supplier tokenSupplier) {
        try {
            ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
            Object beanClassUnused = null;
            // Loaded by name through the context class loader with initialisation off, so
            // Configuration's static fields, such as its logger, are not set up just to register
            // the bean.
            Class beanClass = Class.forName("pro.brilano.inference.configuration.Configuration", false, contextClassLoader);
            Object objectClassUnused = null;
            Class objectClass = Object.class;
            this.types = Sets.of(new Object[]{beanClass, objectClass});
            HashSet runtimesQualifiers = new HashSet();
            // The key names the property, and the second argument is MicroProfile Config's marker
            // for no default value. Nothing is filled in, so an absent key reaches Configuration
            // as an empty Optional, which it rejects for the three directories and turns into null
            // for the rest.
            runtimesQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("inference.runtimes", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet runtimesAnnotations = new HashSet();
            // The same literal is kept twice: once as the qualifier used to resolve the value,
            // once as the annotations reported for the injection point.
            runtimesAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("inference.runtimes", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            // The member that declares the injection point is the six-Optional constructor; each
            // parameter looks it up again.
            Constructor runtimesConstructor = Reflections.findConstructor(Configuration.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class);
            Object runtimesUnused = null;
            Object runtimesOwnerUnused = null;
            Class runtimesArgument = String.class;
            Type[] runtimesArguments = new Type[]{runtimesArgument};
            Class runtimesRaw = Optional.class;
            // The required type is Optional<String>, with no owner type because Optional is not
            // nested.
            ParameterizedTypeImpl runtimesType = new ParameterizedTypeImpl(runtimesRaw, runtimesArguments, (Type)null);
            // Position 0 ties this provider to the runtimes parameter. The fixed-value supplier
            // means the provider is built here once and reused by every create().
            this.injectProviderSupplier1 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, runtimesSupplier, runtimesType, runtimesQualifiers, runtimesAnnotations, runtimesConstructor, 0, false));
            HashSet modelsQualifiers = new HashSet();
            modelsQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("inference.models", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet modelsAnnotations = new HashSet();
            modelsAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("inference.models", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Constructor modelsConstructor = Reflections.findConstructor(Configuration.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class);
            Object modelsUnused = null;
            Object modelsOwnerUnused = null;
            Class modelsArgument = String.class;
            Type[] modelsArguments = new Type[]{modelsArgument};
            Class modelsRaw = Optional.class;
            ParameterizedTypeImpl modelsType = new ParameterizedTypeImpl(modelsRaw, modelsArguments, (Type)null);
            // Position 1, the models parameter.
            this.injectProviderSupplier2 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, modelsSupplier, modelsType, modelsQualifiers, modelsAnnotations, modelsConstructor, 1, false));
            HashSet logsQualifiers = new HashSet();
            logsQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("inference.logs", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet logsAnnotations = new HashSet();
            logsAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("inference.logs", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Constructor logsConstructor = Reflections.findConstructor(Configuration.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class);
            Object logsUnused = null;
            Object logsOwnerUnused = null;
            Class logsArgument = String.class;
            Type[] logsArguments = new Type[]{logsArgument};
            Class logsRaw = Optional.class;
            ParameterizedTypeImpl logsType = new ParameterizedTypeImpl(logsRaw, logsArguments, (Type)null);
            // Position 2, the logs parameter.
            this.injectProviderSupplier3 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, logsSupplier, logsType, logsQualifiers, logsAnnotations, logsConstructor, 2, false));
            HashSet pythonQualifiers = new HashSet();
            pythonQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("inference.python", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet pythonAnnotations = new HashSet();
            pythonAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("inference.python", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Constructor pythonConstructor = Reflections.findConstructor(Configuration.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class);
            Object pythonUnused = null;
            Object pythonOwnerUnused = null;
            Class pythonArgument = String.class;
            Type[] pythonArguments = new Type[]{pythonArgument};
            Class pythonRaw = Optional.class;
            ParameterizedTypeImpl pythonType = new ParameterizedTypeImpl(pythonRaw, pythonArguments, (Type)null);
            // Position 3, python; being optional changes nothing here, because the emptiness check
            // happens in Configuration.
            this.injectProviderSupplier4 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, pythonSupplier, pythonType, pythonQualifiers, pythonAnnotations, pythonConstructor, 3, false));
            HashSet samplesQualifiers = new HashSet();
            samplesQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("inference.samples", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet samplesAnnotations = new HashSet();
            samplesAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("inference.samples", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Constructor samplesConstructor = Reflections.findConstructor(Configuration.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class);
            Object samplesUnused = null;
            Object samplesOwnerUnused = null;
            Class samplesArgument = String.class;
            Type[] samplesArguments = new Type[]{samplesArgument};
            Class samplesRaw = Optional.class;
            ParameterizedTypeImpl samplesType = new ParameterizedTypeImpl(samplesRaw, samplesArguments, (Type)null);
            // Position 4, samples.
            this.injectProviderSupplier5 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, samplesSupplier, samplesType, samplesQualifiers, samplesAnnotations, samplesConstructor, 4, false));
            HashSet tokenQualifiers = new HashSet();
            tokenQualifiers.add(new ConfigProperty_ArcAnnotationLiteral("inference.huggingface-token", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            HashSet tokenAnnotations = new HashSet();
            tokenAnnotations.add(new ConfigProperty_ArcAnnotationLiteral("inference.huggingface-token", "org.eclipse.microprofile.config.configproperty.unconfigureddvalue"));
            Constructor tokenConstructor = Reflections.findConstructor(Configuration.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class, Optional.class);
            Object tokenUnused = null;
            Object tokenOwnerUnused = null;
            Class tokenArgument = String.class;
            Type[] tokenArguments = new Type[]{tokenArgument};
            Class tokenRaw = Optional.class;
            ParameterizedTypeImpl tokenType = new ParameterizedTypeImpl(tokenRaw, tokenArguments, (Type)null);
            // Position 5, the last parameter, the Hugging Face token.
            this.injectProviderSupplier6 = new FixedValueSupplier(new CurrentInjectionPointProvider(this, tokenSupplier, tokenType, tokenQualifiers, tokenAnnotations, tokenConstructor, 5, false));
        } catch (Throwable undeclared) {
            // Any failure, including a checked one such as a class that cannot be found, leaves
            // unwrapped through rethrow$.
            throw rethrow$(undeclared);
        }
    }

    @Override
    public Configuration create(CreationalContext context) {
        try {
            Object runtimesProvider = this.injectProviderSupplier1.get();
            Object runtimes = ((InjectableReferenceProvider)runtimesProvider).get(CreationalContextImpl.child((InjectableReferenceProvider)runtimesProvider, context));
            Object modelsProvider = this.injectProviderSupplier2.get();
            Object models = ((InjectableReferenceProvider)modelsProvider).get(CreationalContextImpl.child((InjectableReferenceProvider)modelsProvider, context));
            Object logsProvider = this.injectProviderSupplier3.get();
            Object logs = ((InjectableReferenceProvider)logsProvider).get(CreationalContextImpl.child((InjectableReferenceProvider)logsProvider, context));
            Object pythonProvider = this.injectProviderSupplier4.get();
            Object python = ((InjectableReferenceProvider)pythonProvider).get(CreationalContextImpl.child((InjectableReferenceProvider)pythonProvider, context));
            Object samplesProvider = this.injectProviderSupplier5.get();
            Object samples = ((InjectableReferenceProvider)samplesProvider).get(CreationalContextImpl.child((InjectableReferenceProvider)samplesProvider, context));
            Object tokenProvider = this.injectProviderSupplier6.get();
            Object token = ((InjectableReferenceProvider)tokenProvider).get(CreationalContextImpl.child((InjectableReferenceProvider)tokenProvider, context));
            // Positional, and the casts are unchecked, so swapping two suppliers would quietly
            // hand, say, the models path to the runtimes parameter.
            return new Configuration((Optional)runtimes, (Optional)models, (Optional)logs, (Optional)python, (Optional)samples, (Optional)token);
        } catch (Exception failure) {
            // Runtime exceptions pass through as they are, so their message reaches the user.
            // These include the IllegalStateException Configuration throws for missing keys or
            // unusable paths.
            if (failure instanceof RuntimeException) {
                throw (RuntimeException)failure;
            } else {
                // Only checked exceptions get wrapped.
                throw new CreationException(failure);
            }
        }
    }

    @Override
    public Object get() {
        // The Supplier side hands out the bean object itself, not a Configuration.
        return this;
    }

    @Override
    public Configuration get(CreationalContext context) {
        // Every caller gets the shared proxy, never the instance; the instance is made by create()
        // when the proxy first forwards a call.
        return this.proxy();
    }

    @Override
    public String getIdentifier() {
        // Fixed identifier, shared with the proxy lookup and with equals.
        return "DaQ6PFKxjTjiQ7xOSqn1FNG6bSE";
    }

    @Override
    public Set getTypes() {
        return this.types;
    }

    @Override
    public Class getScope() {
        // One instance for the whole application, held by the application context and reached only
        // through the proxy.
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return Configuration.class;
    }

    @Override
    public boolean isSuppressed() {
        return false;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (!(other instanceof InjectableBean)) {
            return false;
        } else {
            return "DaQ6PFKxjTjiQ7xOSqn1FNG6bSE".equals(((InjectableBean)other).getIdentifier());
        }
    }

    @Override
    public int hashCode() {
        // A constant, so the hash never depends on state.
        return -1925033839;
    }

    @Override
    public String toString() {
        return Beans.toString(this);
    }

    /**
     * T is erased, so the cast checks nothing at run time and the original throwable is thrown
     * unchanged, checked or not. The caller's T is inferred as a runtime exception and needs no
     * throws clause; the RuntimeException return type only lets callers write throw rethrow$(...).
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T)thrown;
    }
}
