/*
 * Reads a counted string of 16-bit units from a DataStream in three steps. readConformance aligns
 * to 4 and skips a 4-byte field; readVariance aligns to 4 and reads an offset and an actual count;
 * readBody then uses those two values to read the characters. readVariance must therefore run
 * before readBody. Equality and hashing look only at the decoded value.
 */
package unnamed;

import java.io.IOException;
import java.rmi.UnmarshalException;
import java.util.Objects;

public abstract class StringRecord implements RecordCodec {
    public int offset;
    public int actualCount;
    public String value = "";

    public static int readUint32(String name, DataStream stream) throws IOException {
        // readInt is signed, so masking gives the unsigned 32-bit value; anything above
        // Integer.MAX_VALUE, such as 0x80000000 = 2147483648, is rejected with UnmarshalException.
        long value = (long) ((DataInputSource) stream.input).readInt() & 0xFFFFFFFFL;
        if (value > Integer.MAX_VALUE) {
            throw new UnmarshalException(String.format("%s %d > %d",
                    name, value, Integer.MAX_VALUE));
        }
        return (int) value;
    }

    @Override
    public final void readBody(DataStream stream) throws IOException {
        stream.align(Alignment.TWO);
        // offset counts 2-byte units, so an offset of 3 skips 6 bytes.
        stream.skip(this.offset * 2);

        boolean zeroTerminated = false;
        int stringLength = this.actualCount;
        // A positive count is taken to include a terminating unit: actualCount 6 reads 5
        // characters and then skips 2 bytes, while 0 reads and skips nothing.
        if (stringLength > 0) {
            zeroTerminated = true;
            stringLength -= 1;
        }

        StringBuilder result = new StringBuilder(stringLength);
        for (int i = 0; i < stringLength; i++) {
            result.append((char) ((DataInputSource) stream.input).readUnsignedShort());
        }
        this.value = result.toString();
        if (zeroTerminated) {
            stream.skip(2);
        }
    }

    @Override
    public final void readVariance(DataStream stream) throws IOException {
        stream.align(Alignment.FOUR);
        this.offset = readUint32("Offset", stream);
        this.actualCount = readUint32("ActualCount", stream);
    }

    @Override
    public final void readConformance(DataStream stream) throws IOException {
        stream.align(Alignment.FOUR);
        stream.skip(4);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof StringRecord) &&
                this.value.equals(((StringRecord) other).value));
    }

    @Override
    public final int hashCode() {
        // The constant Boolean.TRUE is mixed in with value, so the hash differs from
        // value.hashCode().
        return Objects.hash(Boolean.TRUE, this.value);
    }

    @Override
    public final String toString() {
        return StringFormatter.concat("\"", this.value, "\"");
    }
}
