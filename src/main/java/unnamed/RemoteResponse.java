/*
 * Reads a response from a PacketReader: a handle, an optional unsigned referent value and the
 * return code, each int aligned to four bytes, and then checks that the stream is exhausted. The
 * instance must be an ObjIDResponse, because the handle and referent are stored on it.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.rmi.UnmarshalException;

/**
 * Base class for a response message read from a {@link PacketReader}.
 */
public abstract class RemoteResponse extends RpcMessage {

    /** The return code reported by the server. */
    public int returnCode;

    public final void readResponse(PacketReader conn) throws IOException {
        ObjIDResponse oids = (ObjIDResponse) this;
        conn.readUnmarshallable(oids.handle = new RpcHandle());

        Alignment alignment = Alignment.FOUR;
        conn.align(alignment);
        PacketDataInput input = (PacketDataInput) conn.input;
        // The first int is read and discarded; the next int decides whether a value follows, and
        // the mask keeps that value unsigned, so -1 becomes 4294967295.
        input.readInt();
        // a non-zero referent is followed by the unsigned value
        if (input.readInt() != 0)
            oids.referentValue = input.readInt() & 0xFFFFFFFFL;
        else oids.referentValue = null;

        //return code
        conn.align(alignment);
        this.returnCode = input.readInt();

        //message end
        try {
            // A successful read means bytes remain after the return code, which is rejected below;
            // only end of stream counts as success.
            conn.readByte();
        } catch (EOFException e) {
            return; //no data left, as expected
        }

        throw new UnmarshalException(
                "At least one byte remained after reading the return code. Is this response aligned properly?");
    }
}
