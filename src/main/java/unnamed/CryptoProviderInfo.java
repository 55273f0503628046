/*
 * Describes a provider through a fixed info object and a constant version string.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class CryptoProviderInfo implements ProviderDescriptor {
   /**
    * This object is built once per instance with code 18, so getProviderInfo returns the same
    * object on every call.
    */
   public final InfoHolder providerInfo = new InfoHolder((byte) 18);

   @Override
   public final ProviderInfo getProviderInfo() {
      return this.providerInfo;
   }

   @Override
   public final String getVersion() {
      return "2.0.99";
   }

   public CryptoProviderInfo() {
      new ConcurrentHashMap<>();
   }
}
