package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

/** BouncyCastle's KeyParser over a byte array stream: reads one encoded key. */
public interface KeyBlockReader {
    AsymmetricKeyParameter parse(ByteArrayInputStream stream) throws IOException;
}
