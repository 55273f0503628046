package unnamed;

import com.hierynomus.sshj.transport.cipher.GcmCiphers;

/** sshj's GcmCiphers: AES-GCM with 128 or 256 bit keys. */
public final class GcmCipherSpec extends BuiltinAlgorithm {
    public GcmCipherSpec(int keyBits, String name) {
        super(keyBits == 256 ? GcmCiphers.AES256GCM() : GcmCiphers.AES128GCM());
    }
}
