/*
 * Routes the get endpoint: it casts the target to InstanceController and the first parameter to
 * GetRequest, then returns the controller's result.
 */
package pro.brilano.inference.instance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class InstanceController$quarkusrestinvoker$get_0c8358a48e49ab21069ae8354afa0584c994a863
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((InstanceController) instance).get((InstanceController.GetRequest) parameters[0]);
    }
}
