/*
 * Writes a stub record. It sets m to the payload size plus a header size, writes the base part,
 * then writes the payload length, a 0, the flags and the payload bytes, in that order.
 */
package unnamed;

import java.io.IOException;

public final class UuidSerializer extends di2 {

    public short flags;
    public byte[] payload;

    @Override
    public final void X(jd3 writer) throws IOException {
        if (this.payload != null) {
            y14 uuidFlag = y14.OBJECT_UUID;
            boolean hasUuid = k.contains(uuidFlag);
            byte headerSize = 24;
            // The header is 40 bytes when OBJECT_UUID is in k and 24 otherwise. Example: a
            // 100-byte payload gives m = 140 with the flag and 124 without it.
            if (hasUuid) {
                headerSize = 40;
            }

            int payloadLength = this.payload.length;
            this.m = (short) (payloadLength + headerSize);
            super.X(writer);
            byte[] payload = this.payload;
            writer.Q(payload.length);
            writer.R(0);
            short flags = this.flags;
            writer.R(flags);
            ((wa3) writer.d).write(payload);
        } else {
            // A null payload is not written; it goes to de2.s with the "Invalid stub: " prefix.
            de2.s("Invalid stub: ", this.payload);
        }

    }
}
