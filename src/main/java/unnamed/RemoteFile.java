package unnamed;

/** sshj's RemoteFile: an open file on the SFTP server. */
public final class RemoteFile extends net.schmizz.sshj.sftp.RemoteFile {
    RemoteFile(SftpEngine engine, String path, byte[] handle) {
        super(engine, path, handle);
    }
}
