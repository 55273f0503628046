package unnamed;

import java.io.IOException;

/** BouncyCastle's HexEncoder, with its encoding table and strict range decoding open to the lowered code. */
public final class HexCoder extends org.bouncycastle.util.encoders.HexEncoder {
    public final byte[] encodingTable = super.encodingTable;
    public final byte kind;

    public HexCoder(byte kind) {
        this.kind = kind;
    }

    /** Decodes length hex digits from offset, rejecting anything that is not a hex digit. */
    public byte[] decodeRange(String text, int offset, int length) throws IOException {
        return org.bouncycastle.util.encoders.Hex.decodeStrict(text, offset, length);
    }
}
