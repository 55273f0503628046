package unnamed;

import com.hierynomus.sshj.transport.cipher.BlockCiphers;

/** sshj's BlockCiphers.Factory: a block cipher by IV size, key bits, name, JCE cipher and mode. */
public final class CipherSpec extends BuiltinAlgorithm {
    public CipherSpec(int ivSize, int keyBits, String name, String cipher, String mode) {
        super(new BlockCiphers.Factory(ivSize, keyBits, name, cipher, mode));
    }
}
