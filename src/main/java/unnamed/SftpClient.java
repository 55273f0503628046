/*
 * Opens SFTP over one SSH client and offers listing, stat, mkdir, open and close. Most operations
 * go through sshj's SFTPClient built on the same SftpEngine, but open sends its own OPEN request
 * through the engine. Library IOExceptions are rethrown unchecked through SftpException.raise, so
 * callers need no throws clauses.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import net.schmizz.sshj.sftp.RemoteResourceInfo;
import net.schmizz.sshj.sftp.SFTPClient;

/** sshj's SFTPClient over one SSH client, with its engine as a field. */
public final class SftpClient implements Closeable {
    public final SftpEngine engine;
    private final SFTPClient real;

    /**
     * The engine is built first, and its handshake runs there; the SFTPClient is created only if
     * that succeeds.
     */
    public SftpClient(SshClient client) {
        try {
            engine = new SftpEngine(client);
        } catch (IOException e) {
            throw SftpException.raise(e);
        }
        real = new SFTPClient(engine);
    }

    public List<DirEntry> ls(String path) {
        try {
            List<DirEntry> entries = new ArrayList<>();
            // Each sshj entry is wrapped in a DirEntry, keeping the order in which the server
            // listed them.
            for (RemoteResourceInfo info : real.ls(path)) entries.add(new DirEntry(info));
            return entries;
        } catch (IOException e) {
            throw SftpException.raise(e);
        }
    }

    /** The attributes of [path], or null when nothing is there. */
    public FileAttributes stat(String path) {
        try {
            net.schmizz.sshj.sftp.FileAttributes attributes = real.statExistence(path);
            return attributes == null ? null : new FileAttributes(attributes);
        } catch (IOException e) {
            throw SftpException.raise(e);
        }
    }

    public void mkdir(String path) {
        try {
            real.mkdir(path);
        } catch (IOException e) {
            throw SftpException.raise(e);
        }
    }

    public RemoteFile open(String path, EnumSet<OpenMode> modes) {
        try {
            // Goes to the engine's openFile rather than SFTPClient, so the app's OpenMode set and
            // RemoteFile type are used directly.
            return engine.openFile(path, modes);
        } catch (IOException e) {
            throw SftpException.raise(e);
        }
    }

    @Override
    public void close() {
        try {
            real.close();
        } catch (IOException e) {
            // Close failures are rethrown as they are, without the SftpException conversion that
            // the other methods apply.
            throw Sneaky.<RuntimeException>raise(e);
        }
    }
}
