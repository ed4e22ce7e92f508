/*
 * Bridges the generic endpoint call to ModelController.download by casting parameter 0 to
 * DownloadRequest; the target throws no checked exceptions, so nothing is caught.
 */
package pro.brilano.inference.model;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ModelController$quarkusrestinvoker$download_44f09e3fd3361befb37e8a7039c9f5cf6a7b637e implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        ModelController.DownloadRequest request = (ModelController.DownloadRequest) parameters[0];
        return ((ModelController)instance).download(request);
    }
}
