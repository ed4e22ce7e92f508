/*
 * Bridges the REST layer's generic call to ModelController.list: parameter 0 is cast to
 * ListRequest, which list never reads, and the response is returned unchanged.
 */
package pro.brilano.inference.model;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ModelController$quarkusrestinvoker$list_8e085af33992906e99a83c87deb071cacd636537 implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        try {
            ModelController.ListRequest request = (ModelController.ListRequest) parameters[0];
            return ((ModelController)instance).list(request);
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    /**
     * Rethrows the caught throwable untouched; the erased cast lets a checked IOException from
     * list leave invoke unwrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
