/*
 * Adapts a generic endpoint call to AutostartController.remove by casting the target and its
 * request body, and rethrows any failure unchanged.
 */
package pro.brilano.inference.autostart;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AutostartController$quarkusrestinvoker$remove_c9f281c5c8f146921c28596df903880fafd26e08 implements EndpointInvoker {
   @Override
   public Object invoke(Object instance, Object[] parameters) {
      try {
         return ((AutostartController)instance).remove((AutostartController.RemoveRequest)parameters[0]);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Casting to T lets checked exceptions, such as the IOException from remove, pass through
    * undeclared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
