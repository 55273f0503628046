package unnamed;

import net.schmizz.sshj.common.Buffer;
import net.schmizz.sshj.common.SSHRuntimeException;
import net.schmizz.sshj.signature.AbstractSignature;

/** Stands for sshj's AbstractSignature, with encode and verify under the names its subclasses give them. */
public abstract class SignatureBase extends AbstractSignature {
    protected SignatureBase(SignatureEngine engine, String name) {
        super(engine, name);
    }

    public abstract byte[] prepareData(byte[] data);

    public abstract boolean verifySignature(byte[] signatureBlob);

    @Override
    public byte[] encode(byte[] signature) {
        return prepareData(signature);
    }

    @Override
    public boolean verify(byte[] signature) {
        return verifySignature(signature);
    }

    /** The signature bytes of an SSH signature blob, whose algorithm name must be the expected one. */
    public static byte[] extractSignature(String expectedAlgorithm, byte[] blob) {
        Buffer.PlainBuffer buffer = new Buffer.PlainBuffer(blob);
        try {
            String algorithm = buffer.readString();
            if (!expectedAlgorithm.equals(algorithm)) {
                throw new SSHRuntimeException("Expected '" + expectedAlgorithm + "' key algorithm, but got: " + algorithm);
            }
            return buffer.readBytes();
        } catch (Buffer.BufferException e) {
            throw new SSHRuntimeException(e);
        }
    }
}
