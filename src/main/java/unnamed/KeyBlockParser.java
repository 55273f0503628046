/*
 * Reads a raw public key block. With compactKeys it takes 32 bytes as an X25519 key; otherwise it
 * takes 56 bytes as an X448 key, the encoded key lengths of those curves.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.X25519PublicKeyParameters;
import org.bouncycastle.crypto.params.X448PublicKeyParameters;

public final class KeyBlockParser implements KeyBlockReader {
    public final boolean compactKeys;

    public KeyBlockParser(boolean compactKeys) {
        this.compactKeys = compactKeys;
    }

    @Override // unnamed.KeyBlockReader
    public AsymmetricKeyParameter parse(ByteArrayInputStream stream) throws IOException {
        // compactKeys fixes both the length and the key type, so one parser reads only one kind of
        // key.
        int length = this.compactKeys ? 32 : 56;
        byte[] keyBytes = new byte[length];
        StreamUtils.readFully(stream, keyBytes, 0, length);
        return this.compactKeys ? new X25519PublicKeyParameters(keyBytes, 0) : new X448PublicKeyParameters(keyBytes, 0);
    }
}
