/*
 * Routes the logs endpoint to InstanceController.logs, passing the first parameter as its
 * LogsRequest. The IOException that logs declares is rethrown unchanged through sneakyThrow,
 * because invoke declares no checked exceptions.
 */
package pro.brilano.inference.instance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class InstanceController$quarkusrestinvoker$logs_5a3a128134964b9174d1f573a6dcfaf705b59add
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        try {
            return ((InstanceController) instance).logs((InstanceController.LogsRequest) parameters[0]);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
