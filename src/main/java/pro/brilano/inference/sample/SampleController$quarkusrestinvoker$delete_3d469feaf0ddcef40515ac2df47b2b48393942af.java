package pro.brilano.inference.sample;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SampleController$quarkusrestinvoker$delete_3d469feaf0ddcef40515ac2df47b2b48393942af
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] arguments) {
        try {
            return ((SampleController) instance).delete(((SampleController.DeleteRequest) arguments[0]));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException, so a checked IOException from delete leaves invoke
     * unwrapped and unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
