package unnamed;

import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;

/** Makes a javax.crypto Mac by algorithm name. */
public final class MacFactory {
    private MacFactory() {
    }

    public static Mac getInstance(String algorithm) throws NoSuchAlgorithmException {
        return Mac.getInstance(algorithm);
    }
}
