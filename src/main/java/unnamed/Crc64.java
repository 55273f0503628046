/*
 * Computes a 64-bit CRC with right-shifting tables, processing four bytes at a time. update folds
 * bytes into the running crc field, and finish returns its complement as eight little-endian bytes
 * and resets crc to -1 for the next message.
 */
package unnamed;

public final class Crc64 extends Checksum {

   public static final long[][] crcTables;

   static {
      crcTables = new long[4][256];

      // Table 0 is the one-byte table for the constant; entry b of table t is entry b of table t-1
      // pushed through eight more bit steps, the effect of byte b followed by t zero bytes.
      for (int t = 0; t < 4; t++) {
         for (int b = 0; b < 256; b++) {
            long value = t == 0 ? (long)b : crcTables[t - 1][b];

            for (int bit = 0; bit < 8; bit++) {
               if ((value & 1L) == 1L) {
                  value = value >>> 1 ^ -3932672073523589310L;
               } else {
                  value >>>= 1;
               }
            }

            crcTables[t][b] = value;
         }
      }
   }

   public long crc;

   @Override
   public final byte[] finish() {
      byte[] bytes = new byte[8];
      long crc = ~this.crc;
      bytes[0] = (byte)((int)crc);
      bytes[1] = (byte)((int)(crc >>> 8));
      bytes[2] = (byte)((int)(crc >>> 16));
      bytes[3] = (byte)((int)(crc >>> 24));
      bytes[4] = (byte)((int)(crc >>> 32));
      bytes[5] = (byte)((int)(crc >>> 40));
      bytes[6] = (byte)((int)(crc >>> 48));
      bytes[7] = (byte)((int)(crc >>> 56));
      this.crc = -1L;
      return bytes;
   }

   @Override
   public final void update(byte[] buffer, int offset, int length) {
      // The bound i < limit-3 keeps i+3 inside the range; a length of 6 takes one four-byte step
      // and two single-byte steps, and a length of 0 changes nothing.
      int limit = offset + length;
      int i = offset;

      // Four bytes per step using the sliced tables, then the remaining bytes one at a time.
      for (; i < limit - 3; i += 4) {
         long crc = this.crc;

         int crcInt = (int)crc;

         crc >>>= 32;
         // The earliest of the four bytes uses table 3 because three more bytes follow it in this
         // step.
         crc ^= crcTables[3][(crcInt & 255) ^ (buffer[i] & 0xFF)];
         crc ^= crcTables[2][(crcInt >>> 8 & 255) ^ (buffer[i + 1] & 0xFF)];
         crc ^= crcTables[1][(crcInt >>> 16 & 255) ^ (buffer[i + 2] & 0xFF)];

         crc ^= crcTables[0][(crcInt >>> 24 & 255) ^ (buffer[i + 3] & 0xFF)];

         this.crc = crc;
      }

      for (; i < limit; i++) {
         this.crc = crcTables[0][(int)this.crc & 255 ^ (buffer[i] & 0xFF)] ^ this.crc >>> 8;
      }
   }
}
