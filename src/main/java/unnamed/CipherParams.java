/*
 * Pairs a cipher key with its IV, while DEFAULT_PARAM is a single shared ParamType.
 */
package unnamed;

public final class CipherParams {
   public static final ParamType DEFAULT_PARAM = new ParamType((byte)5);
   public final CipherKey key;
   public final byte[] iv;

   public CipherParams(CipherKey key, byte[] iv) {
      this.key = key;
      this.iv = iv;
   }
}
