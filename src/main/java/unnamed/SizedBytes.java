/*
 * Serializable pair of an int size and the byte array it was given, which is stored without
 * copying.
 */
package unnamed;

import java.io.Serializable;

public final class SizedBytes implements Serializable {
    public final int size;
    public final byte[] data;

    public SizedBytes(int size, byte[] data) {
        super();
        this.size = size;
        this.data = data;
    }
}
