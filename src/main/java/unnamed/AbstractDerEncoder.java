/*
 * Base class for DER encoders, with helpers that write raw bytes or an int to a byte stream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public abstract class AbstractDerEncoder extends ByteEncodable implements DerEncodable {
   public static void writeBytes(byte[] bytes, ByteArrayOutputStream stream) {
      int length = bytes.length;
      stream.write(bytes, 0, length);
   }

   public static void writeInt(int value, ByteArrayOutputStream stream) {
      byte[] bytes = IntBytes.toBytes(value);
      // Exactly four bytes of the IntBytes.toBytes result are written, so that array must hold at
      // least four.
      stream.write(bytes, 0, 4);
   }

   public AbstractDerEncoder(boolean flag) {
      super(flag);
   }
}
