/*
 * Routes a generic endpoint call to RuntimeController.list; arguments[0] must be a ListRequest,
 * and any thrown exception reaches the caller unchanged.
 */
package pro.brilano.inference.runtime;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RuntimeController$quarkusrestinvoker$list_2edb255142229cc27a4553cde5070fdbf0906cb8 implements EndpointInvoker {
    public Object invoke(Object target, Object[] arguments) {
        try {
            return ((RuntimeController) target).list((RuntimeController.ListRequest) arguments[0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to T gets around checked-exception rules, so an IOException from list escapes
     * invoke as it is.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
