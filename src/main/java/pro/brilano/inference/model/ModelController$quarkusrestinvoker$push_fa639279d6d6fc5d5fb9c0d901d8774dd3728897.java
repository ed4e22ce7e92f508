/*
 * Bridges the multipart push call to ModelController.push, taking account, repository and path as
 * strings from slots 0 to 2 and the uploaded file from slot 3, in the method's parameter order.
 */
package pro.brilano.inference.model;

import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class ModelController$quarkusrestinvoker$push_fa639279d6d6fc5d5fb9c0d901d8774dd3728897 implements EndpointInvoker {
    public Object invoke(Object instance, Object[] parameters) {
        try {
            String account = (String) parameters[0];
            String repository = (String) parameters[1];
            String path = (String) parameters[2];
            FileUpload file = (FileUpload) parameters[3];
            return ((ModelController)instance).push(account,repository,path,file);
        } catch (Throwable thr) {
            throw sneakyThrow(thr);
        }
    }

    /**
     * Rethrows any throwable as is; the erased cast lets push's checked IOException escape invoke
     * without being wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
        throw (T) t;
    }
}
