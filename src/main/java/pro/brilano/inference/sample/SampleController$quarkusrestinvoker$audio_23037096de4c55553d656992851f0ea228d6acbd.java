/*
 * Adapts an untyped endpoint call to SampleController.audio; no try block is needed because audio
 * declares no checked exception.
 */
package pro.brilano.inference.sample;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class SampleController$quarkusrestinvoker$audio_23037096de4c55553d656992851f0ea228d6acbd
        implements EndpointInvoker {
    @Override
    public Object invoke(Object instance, Object[] arguments) {
        return ((SampleController) instance).audio(((SampleController.GetRequest) arguments[0]));
    }
}
