/*
 * Digest fed byte-wise or from arrays, whose saved state can be restored.
 */
package unnamed;

public interface ByteDigest {
    byte[] digest();

    void restore(byte[] state) throws DigestStateException;

    void update(byte b);

    void update(byte[] input);

    void update(byte[] input, int offset, int length);
}
