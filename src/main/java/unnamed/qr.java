package unnamed;

import org.bouncycastle.crypto.generators.Argon2BytesGenerator;

/** Stands for org.bouncycastle.crypto.generators.Argon2BytesGenerator (R8 names). */
public final class qr extends Argon2BytesGenerator {
    public void e(rr parameters) {
        init(parameters.getParameters());
    }

    public int c(byte[] out, char[] password) {
        return generateBytes(password, out);
    }
}
