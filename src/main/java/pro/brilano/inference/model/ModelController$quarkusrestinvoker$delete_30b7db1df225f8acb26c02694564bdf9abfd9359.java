/*
 * Bridges the REST layer's generic call to ModelController.delete: parameter 0 is cast to
 * DeleteRequest and the response is returned unchanged.
 */
package pro.brilano.inference.model;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ModelController$quarkusrestinvoker$delete_30b7db1df225f8acb26c02694564bdf9abfd9359 implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        try {
            ModelController.DeleteRequest request = (ModelController.DeleteRequest) parameters[0];
            return ((ModelController)instance).delete(request);
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    /**
     * Rethrows the caught throwable untouched; the erased generic cast lets a checked IOException
     * from delete propagate without a wrapper.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
