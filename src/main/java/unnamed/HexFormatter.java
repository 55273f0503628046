package unnamed;

import de.dalbevik.needafile.vault.VaultShares;

import kotlin.jvm.functions.Function1;

/** The app's compiled byte-formatting lambdas; the kind picks which one runs. */
public final class HexFormatter implements Function1<Object, Object> {
    private final byte kind;

    public HexFormatter(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind == 1) return VaultShares.formatTokenByte((Byte) value);
        throw new IllegalStateException("HexFormatter kind " + kind);
    }

    /** BouncyCastle's Strings.fromByteArray: each byte as one char. */
    public static String toAsciiString(byte[] bytes) {
        return org.bouncycastle.util.Strings.fromByteArray(bytes);
    }
}
