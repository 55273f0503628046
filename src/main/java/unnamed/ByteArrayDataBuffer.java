/*
 * Serves bytes from an in-memory array to smbj by wrapping an ArrayByteChunkProvider.
 */
package unnamed;

import com.hierynomus.smbj.io.ArrayByteChunkProvider;
import com.hierynomus.smbj.io.ByteChunkProvider;

/** smbj's ArrayByteChunkProvider over the first [length] bytes of [data], from offset 0. */
public final class ByteArrayDataBuffer extends DataBuffer {
    private final ArrayByteChunkProvider real;

    public ByteArrayDataBuffer(byte[] data, int length) {
        // The base gets position 0, matching the provider's own starting offset of 0.
        super(0L);
        real = new ArrayByteChunkProvider(data, 0, length, 0L);
    }

    @Override
    public int available() {
        // Counts the bytes not yet read, starting from length.
        return real.bytesLeft();
    }

    @Override
    ByteChunkProvider real() {
        return real;
    }
}
