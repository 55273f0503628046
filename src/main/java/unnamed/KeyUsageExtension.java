/*
 * Presents a bit string as its ASN.1 form and prints its value in hex.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1BitString;
import org.bouncycastle.asn1.ASN1Primitive;

public final class KeyUsageExtension extends Asn1Object {
   public ASN1BitString usage;

   @Override
   public final ASN1Primitive toASN1Primitive() {
      return this.usage;
   }

   @Override
   public final String toString() {
      byte[] bytes = this.usage.getBytes();
      StringBuilder builder;
      if (bytes.length == 1) {
         builder = new StringBuilder("KeyUsage: 0x");
         int value = bytes[0] & 255;
         builder.append(Integer.toHexString(value));
      } else {
         builder = new StringBuilder("KeyUsage: 0x");
         // With two or more bytes, only the first two count, and bytes[1] is the high byte, so
         // {0x05, 0x80} prints 0x8005.
         int high = (bytes[1] & 255) << 8;
         int value = bytes[0] & 255 | high;
         builder.append(Integer.toHexString(value));
      }

      return builder.toString();
   }
}
