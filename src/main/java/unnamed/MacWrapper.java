/*
 * Wraps a javax.crypto Mac so that it can be keyed, fed 4-byte counters and finished into a
 * caller's array at an offset. setKey must run first, because it creates and initialises the Mac
 * that updateCounter and doFinalInto use. The shared buffer is sized to keySize and holds both the
 * counter bytes and any full MAC that has to be cut down to outputSize.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

public final class MacWrapper {
   /**
    * Stays null until setKey has run, and every setKey call replaces it with a new instance.
    */
   public Mac mac;
   public final String algorithm;
   public final byte outputSize;
   public final byte keySize;
   public final boolean truncateOutput;
   public final byte[] buffer;

   public MacWrapper(String algorithm, int outputSize, int keySize, boolean truncateOutput) {
      this.algorithm = algorithm;
      this.outputSize = (byte)outputSize;
      this.keySize = (byte)keySize;
      this.truncateOutput = truncateOutput;
      this.buffer = new byte[keySize];
   }

   /**
    * Writes outputSize bytes of the final MAC into out, starting at offset. A ShortBufferException
    * is logged rather than thrown.
    */
   public final void doFinalInto(int offset, byte[] out) {
      byte[] buffer = this.buffer;
      byte keySize = this.keySize;
      Mac mac = this.mac;
      byte outputSize = this.outputSize;

      try {
         if (outputSize == keySize) {
            mac.doFinal(out, offset);
         } else {
            // The full MAC goes into the buffer and only outputSize bytes are copied out.
            mac.doFinal(buffer, 0);
            System.arraycopy(buffer, 0, out, offset, outputSize);
         }
      } catch (ShortBufferException e) {
         String message = e.getMessage();
         Util.logException(message, e);
      }
   }

   public final void setKey(byte[] key) {
      int length = key.length;
      byte keySize = this.keySize;
      // A key longer than keySize keeps only its first keySize bytes, so a 40-byte key with
      // keySize 32 is cut to 32 bytes. A shorter key is passed on unchanged.
      if (length > keySize) {
         byte[] truncated = new byte[keySize];
         System.arraycopy(key, 0, truncated, 0, keySize);
         key = truncated;
      }

      String algorithm = this.algorithm;
      SecretKeySpec spec = new SecretKeySpec(key, algorithm);

      try {
         Mac mac = MacFactory.getInstance(algorithm);
         this.mac = mac;
         mac.init(spec);
      } catch (GeneralSecurityException e) {
         String message = e.getMessage();
         Util.logException(message, e);
      }
   }

   public final void updateCounter(long counter) {
      byte[] buffer = this.buffer;
      // Writes the low 32 bits of counter in big-endian order, so 0x01020304 becomes 01 02 03 04.
      // Any higher bits are dropped.
      buffer[0] = (byte)((int)(counter >>> 24));
      buffer[1] = (byte)((int)(counter >>> 16));
      buffer[2] = (byte)((int)(counter >>> 8));
      buffer[3] = (byte)((int)counter);
      this.mac.update(buffer, 0, 4);
   }
}
