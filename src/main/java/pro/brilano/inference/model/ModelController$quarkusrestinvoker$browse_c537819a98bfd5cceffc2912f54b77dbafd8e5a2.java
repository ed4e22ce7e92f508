/*
 * Bridges the REST layer's generic call to ModelController.browse: parameter 0 is cast to
 * BrowseRequest and the listing is returned unchanged.
 */
package pro.brilano.inference.model;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ModelController$quarkusrestinvoker$browse_c537819a98bfd5cceffc2912f54b77dbafd8e5a2 implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        try {
            ModelController.BrowseRequest request = (ModelController.BrowseRequest) parameters[0];
            return ((ModelController)instance).browse(request);
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    /**
     * Rethrows any throwable as is; because the cast to T is erased, checked IOException or
     * InterruptedException from browse leave invoke without wrapping.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
