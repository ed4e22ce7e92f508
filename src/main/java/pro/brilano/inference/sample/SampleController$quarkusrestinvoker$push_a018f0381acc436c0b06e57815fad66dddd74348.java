/*
 * Adapts an untyped endpoint call to SampleController.push, passing array slots 0 to 4 as id,
 * label, transcript, language and the uploaded file.
 */
package pro.brilano.inference.sample;

import org.jboss.resteasy.reactive.multipart.FileUpload;
import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SampleController$quarkusrestinvoker$push_a018f0381acc436c0b06e57815fad66dddd74348
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] arguments) {
        try {
            return ((SampleController) instance).push(((String) arguments[0]), ((String) arguments[1]),
                    ((String) arguments[2]), ((String) arguments[3]), ((FileUpload) arguments[4]));
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException, so a checked IOException from push passes through
     * unwrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T { throw (T) t; }
}
