/*
 * Converts between hex text and bytes through one shared HexCoder. Decoding goes through the
 * coder's own methods. Encoding reads the coder's encodingTable directly and writes two digits per
 * byte. Any failure inside is rethrown as HexDecodeException or HexEncodeException, with a fixed
 * message prefix and the original exception as its cause.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public abstract class HexCodec {
    public static final HexCoder codec = new HexCoder((byte) 1);

    public static byte[] decodeHex(String string) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();

        try {
            // Decoded bytes go into bs as they are produced; if decoding throws, whatever was
            // written is discarded with the exception.
            HexCodec.codec.decode(string, bs);
        } catch (Exception e) {
            throw new HexDecodeException(ExceptionMessages.withMessage(e, new StringBuilder("exception decoding Hex string: ")), e);
        }

        return bs.toByteArray();
    }

    /** BouncyCastle's Hex.decode(String), under its other name. */
    public static byte[] decode(String string) {
        return decodeHex(string);
    }

    public static byte[] decodeHexAt(int end, String string) {
        try {
            // Decoding starts at index 1 and runs up to end, so the first character of the string
            // is never decoded.
            return codec.decodeRange(string, 1, end);
        } catch (Exception e) {
            throw new HexDecodeException(ExceptionMessages.withMessage(e, new StringBuilder("exception decoding Hex string: ")), e);
        }
    }
    public static byte[] decodeHexAll(String string) {
        try {
            return codec.decodeRange(string, 0, string.length());

        } catch (Exception e) {
            throw new HexDecodeException(ExceptionMessages.withMessage(e, new StringBuilder("exception decoding Hex string: ")), e);
        }
    }

    public static byte[] encodeHex(byte[] bytes, int off, int length) {
        ByteArrayOutputStream bs = new ByteArrayOutputStream();

        try {
            HexCoder coder = HexCodec.codec;
            // A negative length skips the loop and returns an empty array rather than raising an
            // error.
            if (length >= 0) {
                // Encodes up to 36 input bytes per round, two hex digits each
                byte[] buffer = new byte[72];
                while (length > 0) {
                    int chunk = Math.min(36, length);
                    int end = off + chunk;
                    int pos = 0;
                    for (; off < end; off++) {
                        byte b = bytes[off];
                        byte[] table = coder.encodingTable;
                        // The high nibble comes first, so a byte 0xA5 looks up table[10] and then
                        // table[5].
                        buffer[pos] = table[(b & 0xff) >>> 4];
                        buffer[pos + 1] = table[b & 0xf];
                        pos += 2;
                    }
                    bs.write(buffer, 0, pos);
                    // The inner loop has already advanced off, so the next round continues after
                    // this chunk; 100 input bytes are handled as 36, 36 and 28.
                    length -= chunk;
                }
            }
        } catch (Exception e) {
            throw new HexEncodeException(ExceptionMessages.withMessage(e, new StringBuilder("exception encoding Hex string: ")), e, (byte) 1);
        }

        return bs.toByteArray();
    }

    public static String encodeHexString(byte[] bytes, int off, int length) {
        return HexFormatter.toAsciiString(encodeHex(bytes, off, length));
    }
}
