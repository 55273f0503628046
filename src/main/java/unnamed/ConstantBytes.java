/*
 * Holds six fixed byte arrays, each decoded once at class load from a hex string and exposed as a
 * public static field.
 */
package unnamed;

public abstract class ConstantBytes {
   /**
    * Each hex string is 64 characters long, so each decoded array is 32 bytes.
    */
   public static final byte[] ZERO_SCALAR = HexCodec.decode("0000000000000000000000000000000000000000000000000000000000000000");
   public static final byte[] ONE_SCALAR = HexCodec.decode("0100000000000000000000000000000000000000000000000000000000000000");
   public static final byte[] TWO_SCALAR = HexCodec.decode("0200000000000000000000000000000000000000000000000000000000000000");
   public static final byte[] FOUR_SCALAR = HexCodec.decode("0400000000000000000000000000000000000000000000000000000000000000");
   public static final byte[] FIVE_SCALAR = HexCodec.decode("0500000000000000000000000000000000000000000000000000000000000000");
   public static final byte[] EIGHT_SCALAR = HexCodec.decode("0800000000000000000000000000000000000000000000000000000000000000");
}
