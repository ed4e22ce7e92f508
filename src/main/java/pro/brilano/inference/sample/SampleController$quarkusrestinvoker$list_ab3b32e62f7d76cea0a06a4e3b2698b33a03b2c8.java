package pro.brilano.inference.sample;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SampleController$quarkusrestinvoker$list_ab3b32e62f7d76cea0a06a4e3b2698b33a03b2c8
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] arguments) {
        try {
            return ((SampleController) instance).list(((SampleController.ListRequest) arguments[0]));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException, so a checked IOException from list leaves invoke
     * unwrapped and unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
