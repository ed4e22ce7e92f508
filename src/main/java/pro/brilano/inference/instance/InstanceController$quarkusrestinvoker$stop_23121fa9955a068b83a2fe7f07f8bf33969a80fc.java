/*
 * Routes the stop endpoint: it casts the target to InstanceController and the first parameter to
 * StopRequest, then returns the controller's result.
 */
package pro.brilano.inference.instance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class InstanceController$quarkusrestinvoker$stop_23121fa9955a068b83a2fe7f07f8bf33969a80fc
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((InstanceController) instance).stop((InstanceController.StopRequest) parameters[0]);
    }
}
