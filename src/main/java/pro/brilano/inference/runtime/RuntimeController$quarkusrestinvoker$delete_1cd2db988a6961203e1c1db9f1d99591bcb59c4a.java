/*
 * Adapts a generic endpoint call to RuntimeController.delete, casting the target and the first
 * argument; any failure passes through unwrapped.
 */
package pro.brilano.inference.runtime;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RuntimeController$quarkusrestinvoker$delete_1cd2db988a6961203e1c1db9f1d99591bcb59c4a implements EndpointInvoker {
    public Object invoke(Object target, Object[] arguments) {
        try {
            return ((RuntimeController) target).delete((RuntimeController.DeleteRequest) arguments[0]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Throwing through a generic T lets a checked exception such as IOException leave invoke,
     * which declares none, without wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
