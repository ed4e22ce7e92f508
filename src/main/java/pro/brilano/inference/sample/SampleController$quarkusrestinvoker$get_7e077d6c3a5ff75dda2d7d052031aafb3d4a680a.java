package pro.brilano.inference.sample;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SampleController$quarkusrestinvoker$get_7e077d6c3a5ff75dda2d7d052031aafb3d4a680a implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] arguments) {
        try {
            return ((SampleController) instance).get(((SampleController.GetRequest) arguments[0]));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException, so a checked IOException from get leaves invoke unwrapped
     * and unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
