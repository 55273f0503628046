package unnamed;

/** Stands for java.security.Signature, the engine an SSH signature works through. */
public abstract class SignatureEngine extends java.security.Signature {
    protected SignatureEngine(String algorithm) {
        super(algorithm);
    }
}
