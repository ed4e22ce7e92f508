/*
 * Routes the start endpoint to InstanceController.start, passing the first parameter as its
 * StartRequest. The IOException that start declares is rethrown unchanged through sneakyThrow,
 * because invoke declares no checked exceptions.
 */
package pro.brilano.inference.instance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class InstanceController$quarkusrestinvoker$start_490c670783073e5cd1679b184d1f99f6bab43ffa
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        try {
            return ((InstanceController) instance).start((InstanceController.StartRequest) parameters[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
