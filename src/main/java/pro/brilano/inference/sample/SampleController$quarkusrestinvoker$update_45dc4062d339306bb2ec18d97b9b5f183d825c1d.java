/*
 * Adapts an untyped endpoint call to SampleController.update, casting the instance and taking the
 * first argument as an UpdateRequest.
 */
package pro.brilano.inference.sample;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SampleController$quarkusrestinvoker$update_45dc4062d339306bb2ec18d97b9b5f183d825c1d
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] arguments) {
        try {
            return ((SampleController) instance).update(((SampleController.UpdateRequest) arguments[0]));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException, so a checked IOException from update leaves invoke
     * unwrapped and unchanged.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
