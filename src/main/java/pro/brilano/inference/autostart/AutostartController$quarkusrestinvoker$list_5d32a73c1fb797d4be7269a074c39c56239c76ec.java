/*
 * Adapts a generic endpoint call to AutostartController.list by casting the target and its single
 * argument, and rethrows any failure unchanged.
 */
package pro.brilano.inference.autostart;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

public class AutostartController$quarkusrestinvoker$list_5d32a73c1fb797d4be7269a074c39c56239c76ec implements EndpointInvoker {
   @Override
   public Object invoke(Object instance, Object[] parameters) {
      try {
         return ((AutostartController)instance).list((AutostartController.ListRequest)parameters[0]);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Casting to T lets checked exceptions, such as the IOException from list, pass through
    * undeclared.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
