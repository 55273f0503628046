package unnamed;

/** BouncyCastle's DecoderException under the lowered code's name: hex text that does not decode. */
public class HexDecodeException extends IllegalStateException {
    public HexDecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
