/*
 * A thin wrapper over an sshj Request that lets callers append fields without using sshj types.
 * Every put writes onto the same packet in call order, so fields must be put in the order the SFTP
 * message defines.
 */
package unnamed;

import java.nio.charset.Charset;
import net.schmizz.sshj.sftp.Request;

/** sshj's SFTP Request packet. */
public final class SftpRequest {
    final Request real;

    SftpRequest(Request real) {
        this.real = real;
    }

    /**
     * Takes offset and length before the array, while the sshj call it makes takes the array
     * first.
     */
    public void putBytes(int offset, int length, byte[] bytes) { real.putString(bytes, offset, length); }
    public void putString(String value) { real.putString(value); }
    public void putEncodedString(String value, Charset charset) { real.putString(value, charset); }
    public void putUInt32(long value) { real.putUInt32(value); }
    public void putAttributes(FileAttributes attributes) { real.putFileAttributes(attributes.real()); }
}
