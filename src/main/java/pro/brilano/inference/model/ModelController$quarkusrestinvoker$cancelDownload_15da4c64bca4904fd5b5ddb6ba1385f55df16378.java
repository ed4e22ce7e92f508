/*
 * Bridges the generic endpoint call to ModelController.cancelDownload by casting parameter 0 to
 * CancelDownloadRequest; no try block is needed because the target declares no checked exceptions.
 */
package pro.brilano.inference.model;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ModelController$quarkusrestinvoker$cancelDownload_15da4c64bca4904fd5b5ddb6ba1385f55df16378 implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        ModelController.CancelDownloadRequest request = (ModelController.CancelDownloadRequest) parameters[0];
        return ((ModelController)instance).cancelDownload(request);
    }
}
