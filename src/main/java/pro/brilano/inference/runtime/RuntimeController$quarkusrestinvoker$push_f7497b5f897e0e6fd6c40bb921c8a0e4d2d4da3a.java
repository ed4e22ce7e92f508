/*
 * Routes a generic endpoint call to RuntimeController.push, which takes three positional
 * arguments: id, version and uploaded archive, in that order.
 */
package pro.brilano.inference.runtime;

import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class RuntimeController$quarkusrestinvoker$push_f7497b5f897e0e6fd6c40bb921c8a0e4d2d4da3a implements EndpointInvoker {
    public Object invoke(Object target, Object[] arguments) {
        try {
            // Positions must match push's parameters; a value of the wrong type throws
            // ClassCastException, which rethrow passes on.
            return ((RuntimeController) target).push((String) arguments[0], (String) arguments[1], (FileUpload) arguments[2]);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
