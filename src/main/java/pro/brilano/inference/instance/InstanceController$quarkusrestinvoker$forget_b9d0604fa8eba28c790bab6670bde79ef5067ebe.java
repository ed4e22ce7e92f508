/*
 * Routes the forget endpoint: it casts the target to InstanceController and the first parameter to
 * ForgetRequest, then returns the controller's result.
 */
package pro.brilano.inference.instance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class InstanceController$quarkusrestinvoker$forget_b9d0604fa8eba28c790bab6670bde79ef5067ebe
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((InstanceController) instance).forget((InstanceController.ForgetRequest) parameters[0]);
    }
}
