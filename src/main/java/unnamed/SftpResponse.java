/*
 * Wraps a received sshj Response, reading its packet type once into the app's enum. Its checks and
 * readers rethrow sshj failures unchecked through SftpException.raise. The readers consume the
 * packet's buffer in sequence, so they must be called in the field order of the reply.
 */
package unnamed;

import net.schmizz.sshj.common.Buffer;
import net.schmizz.sshj.sftp.Response;
import net.schmizz.sshj.sftp.SFTPException;

/** sshj's SFTP Response packet; status codes count from 1 (UNKNOWN 1, OK 2, EOF 3...). */
public final class SftpResponse {
    private final Response real;
    public final SftpPacketType packetType;

    SftpResponse(Response real) {
        this.real = real;
        this.packetType = SftpPacketType.valueOf(real.getType().name());
    }

    public void ensureStatusOk() {
        try {
            real.ensureStatusPacketIsOK();
        } catch (SFTPException e) {
            throw SftpException.raise(e);
        }
    }

    public int readStatusCode() {
        try {
            // Adds 1 to the ordinal, so the first StatusCode constant becomes 1 and, for example,
            // the third becomes 3.
            return real.readStatusCode().ordinal() + 1;
        } catch (SFTPException e) {
            throw SftpException.raise(e);
        }
    }

    public void failWith(int status) {
        // Reverses readStatusCode's numbering: status 2 picks values()[1]. A status of 0, or one
        // above the number of constants, throws ArrayIndexOutOfBoundsException.
        Response.StatusCode code = Response.StatusCode.values()[status - 1];
        String message = "";
        // Reads the error text if the reply has one; if the buffer runs out, the message stays
        // empty and the failure is still raised.
        try {
            message = real.readString();
        } catch (Buffer.BufferException ignored) {
        }
        // This always throws, so failWith never returns normally.
        throw SftpException.raise(new SFTPException(code, message));
    }

    public void ensurePacketType(SftpPacketType type) {
        try {
            real.ensurePacketTypeIs(type.real());
        } catch (SFTPException e) {
            throw SftpException.raise(e);
        }
    }

    public long readUInt32() {
        try {
            return real.readUInt32();
        } catch (Buffer.BufferException e) {
            throw SftpException.raise(e);
        }
    }

    public byte[] readBytes() {
        try {
            return real.readBytes();
        } catch (Buffer.BufferException e) {
            throw SftpException.raise(e);
        }
    }
}
