/*
 * Verifies "ssh-ed25519" signatures. The data is fed to the engine unchanged, and the raw
 * signature is extracted from the SSH blob before verification. A SignatureException becomes a
 * logged false result instead of propagating.
 */
package unnamed;

import java.security.SignatureException;

public final class Ed25519Verifier extends SignatureBase {
    public Ed25519Verifier(SignatureEngine engine, String name) {
        super(engine, name);
    }

    @Override
    public final byte[] prepareData(byte[] data) {
        // Returns the input itself, with no hashing or copying before it reaches the signature
        // engine.
        return data;
    }

    @Override
    public final boolean verifySignature(byte[] signatureBlob) {
        try {
            return this.signature.verify(SignatureBase.extractSignature("ssh-ed25519", signatureBlob));
        }
        catch (SignatureException signatureException) {
            // Logged, and the check then reports the signature as not valid.
            ErrorLog.report(signatureException.getMessage(), signatureException);
            return false;
        }
    }
}
