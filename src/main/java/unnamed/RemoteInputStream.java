package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads a remote file: sshj's read-ahead stream over an SFTP file from an offset, or smbj's stream over an SMB file. */
public final class RemoteInputStream extends InputStream {
    private final InputStream in;

    public RemoteInputStream(RemoteFile file, long offset) {
        this.in = file.new ReadAheadRemoteFileInputStream(16, offset);
    }

    /** smbj's FileInputStream over an SMB file. */
    public RemoteInputStream(SmbFile file, int bufferSize, long timeout) {
        this.in = file.inputStream();
    }

    @Override public int read() throws IOException { return in.read(); }
    @Override public int read(byte[] buffer, int offset, int length) throws IOException { return in.read(buffer, offset, length); }
    @Override public void close() throws IOException { in.close(); }
}
