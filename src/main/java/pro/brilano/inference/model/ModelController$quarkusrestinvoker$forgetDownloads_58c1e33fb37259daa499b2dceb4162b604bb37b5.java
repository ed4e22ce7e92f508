/*
 * Bridges the generic endpoint call to ModelController.forgetDownloads by casting parameter 0 to
 * ForgetDownloadsRequest; the target declares no checked exceptions, so nothing is caught.
 */
package pro.brilano.inference.model;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ModelController$quarkusrestinvoker$forgetDownloads_58c1e33fb37259daa499b2dceb4162b604bb37b5 implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        ModelController.ForgetDownloadsRequest request = (ModelController.ForgetDownloadsRequest) parameters[0];
        return ((ModelController)instance).forgetDownloads(request);
    }
}
