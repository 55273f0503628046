package unnamed;

/** BouncyCastle's EncoderException under the lowered code's name: bytes that do not encode. */
public class HexEncodeException extends IllegalStateException {
    public final byte kind;

    public HexEncodeException(String message, Throwable cause, byte kind) {
        super(message, cause);
        this.kind = kind;
    }
}
