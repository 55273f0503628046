/*
 * Holds its own copy of a byte range as cipher parameters.
 */
package unnamed;

public class ByteSlice implements CipherParameters {
    public final byte[] data;

    public ByteSlice(byte[] bytes, int offset, int length) {
        // Because of the copy, later writes to the caller's array never change data.
        byte[] copy = new byte[length];
        this.data = copy;
        System.arraycopy(bytes, offset, copy, 0, length);
    }

    public ByteSlice(byte[] bytes) {
        this(bytes, 0, bytes.length);
    }
}
