/*
 * Adapts a generic endpoint call to AutostartController.add by casting the target and the first
 * argument, and rethrows any failure unchanged.
 */
package pro.brilano.inference.autostart;

import org.jboss.resteasy.reactive.server.spi.EndpointInvoker;

import pro.brilano.inference.api.autostart.AutostartEntry;

public class AutostartController$quarkusrestinvoker$add_a6ed976702cbae0820476958fe41a6327ae50ddb implements EndpointInvoker {
   @Override
   public Object invoke(Object instance, Object[] parameters) {
      try {
         return ((AutostartController)instance).add((AutostartEntry)parameters[0]);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * The cast to the inferred type T lets a checked exception such as IOException escape without
    * being declared or wrapped.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
      throw (T)throwable;
   }
}
