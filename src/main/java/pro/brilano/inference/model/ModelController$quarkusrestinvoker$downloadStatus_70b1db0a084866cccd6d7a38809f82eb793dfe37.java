/*
 * Bridges the generic endpoint call to ModelController.downloadStatus by casting parameter 0 to
 * DownloadStatusRequest; the target declares no checked exceptions, so nothing is caught.
 */
package pro.brilano.inference.model;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ModelController$quarkusrestinvoker$downloadStatus_70b1db0a084866cccd6d7a38809f82eb793dfe37 implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        ModelController.DownloadStatusRequest request = (ModelController.DownloadStatusRequest) parameters[0];
        return ((ModelController)instance).downloadStatus(request);
    }
}
