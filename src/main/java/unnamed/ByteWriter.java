/*
 * Collects bytes in an in-memory buffer: raw arrays, yl1 encodings, 32-bit big-endian ints, and
 * arrays preceded by a 4-byte length. Write failures go to i64.n or de2.n along with the exception
 * message.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class ByteWriter {
    public final ByteArrayOutputStream buffer;

    public ByteWriter(byte unused) {
        this.buffer = new ByteArrayOutputStream();
    }

    public void writeEncodable(yl1 encodable) {
        try {
            byte[] encoded = encodable.getEncoded();
            buffer.write(encoded);
        } catch (Exception e) {
            i64.n(e.getMessage(), e);
        }
    }

    public void writeBytes(byte[] data) {
        try {
            buffer.write(data);
        } catch (Exception e) {
            i64.n(e.getMessage(), e);
        }
    }

    public void writeInt(int value) {
        ByteArrayOutputStream stream = buffer;
        // Writes the most significant byte first, so 258 writes 00 00 01 02. writeIntRaw writes
        // the same four bytes, because write keeps only the low 8 bits.
        stream.write((value >>> 24) & 0xFF);
        stream.write((value >>> 16) & 0xFF);
        stream.write((value >>> 8) & 0xFF);
        stream.write(value & 0xFF);
    }

    public void writeLengthPrefixed(byte[] target) {
        // A 3-byte array adds 7 bytes: the length 00 00 00 03, then the data.
        writeInt(target.length);
        try {
            buffer.write(target);
        } catch (IOException e) {
            de2.n(e.getMessage(), e);
        }
    }

    public void writeIntRaw(int targetBuffer) {
        ByteArrayOutputStream stream = buffer;
        stream.write((byte) (targetBuffer >>> 24));
        stream.write((byte) (targetBuffer >>> 16));
        stream.write((byte) (targetBuffer >>> 8));
        stream.write((byte) targetBuffer);
    }
}
