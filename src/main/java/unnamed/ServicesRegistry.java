package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import org.bouncycastle.crypto.CryptoServicesRegistrar;

/** BouncyCastle's CryptoServicesRegistrar as the lowered code reads it: the constraints in force. */
public final class ServicesRegistry {
    public static final AtomicReference<ServicesConstraints> constraints =
            new AtomicReference<>(CryptoServicesRegistrar::checkConstraints);

    private ServicesRegistry() {
    }
}
