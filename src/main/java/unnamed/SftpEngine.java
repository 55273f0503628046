/*
 * Extends sshj's engine so the app can build and send raw SFTP requests using its own types. The
 * constructor runs init, the version handshake, and only then copies the negotiated version, the
 * server's extensions and the remote charset into final fields, because those values exist only
 * after init. A request is built with newRequest, filled, and then sent by request, which waits
 * for the matching reply.
 */
package unnamed;

import java.io.IOException;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import net.schmizz.sshj.sftp.PacketType;
import net.schmizz.sshj.sftp.SFTPEngine;

/** sshj's SFTPEngine, initialised, with its version, extensions, charset and log as fields. */
public final class SftpEngine extends SFTPEngine {
    public final Logger log = LoggerFactory.getLogger(SFTPEngine.class);
    public final SftpSettings settings;
    public final HashMap<String, String> serverExtensions;
    public final int operativeVersion;

    SftpEngine(SshClient client) throws IOException {
        super(client);
        init();
        // Keeps the subsystem's remote charset so that openFile encodes paths the same way the
        // server expects names.
        settings = new SftpSettings(getSubsystem().getRemoteCharset());
        // A copy of the server's extension map, taken once right after the handshake.
        serverExtensions = new HashMap<>(super.serverExtensions);
        operativeVersion = super.operativeVersion;
    }

    public SftpRequest newRequest(SftpPacketType type) {
        return new SftpRequest(newRequest(type.real()));
    }

    public SftpResponse request(SftpRequest request) {
        try {
            // Waits at most getTimeoutMs milliseconds for the reply; any IOException while waiting
            // is converted with SftpException.raise.
            return new SftpResponse(request(request.real).retrieve(getTimeoutMs(), TimeUnit.MILLISECONDS));
        } catch (IOException e) {
            throw SftpException.raise(e);
        }
    }

    public FileAttributes stat(SftpPacketType type, String path) {
        try {
            return new FileAttributes(stat(type.real(), path));
        } catch (IOException e) {
            throw SftpException.raise(e);
        }
    }

    RemoteFile openFile(String path, EnumSet<OpenMode> modes) throws IOException {
        // Translates the app's open modes into sshj's, which toMask then folds into the protocol's
        // single flag word.
        EnumSet<net.schmizz.sshj.sftp.OpenMode> real = EnumSet.noneOf(net.schmizz.sshj.sftp.OpenMode.class);
        for (OpenMode mode : modes) real.add(mode.real());
        // Sends OPEN with the path in the subsystem charset, the mode mask and empty attributes.
        // Any reply other than HANDLE makes ensurePacketTypeIs throw; the handle bytes are stored
        // in the returned RemoteFile along with the path and this engine.
        byte[] handle = request(newRequest(PacketType.OPEN).putString(path, settings.charset)
                .putUInt32(net.schmizz.sshj.sftp.OpenMode.toMask(real))
                .putFileAttributes(net.schmizz.sshj.sftp.FileAttributes.EMPTY))
                .retrieve(getTimeoutMs(), TimeUnit.MILLISECONDS)
                .ensurePacketTypeIs(PacketType.HANDLE).readBytes();
        return new RemoteFile(this, path, handle);
    }
}
