/*
 * Routes the list endpoint: it casts the target to InstanceController and the first parameter to
 * ListRequest, then returns the controller's result.
 */
package pro.brilano.inference.instance;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class InstanceController$quarkusrestinvoker$list_13259ae794c8167354d0a164a5b3ba928af81e09
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] parameters) {
        return ((InstanceController) instance).list((InstanceController.ListRequest) parameters[0]);
    }
}
