package unnamed;

import net.schmizz.sshj.sftp.SFTPException;

/** sshj's SFTPException: an error reply of the SFTP server. */
public class SftpException extends SFTPException {
    public SftpException(String message) {
        super(message);
    }

    SftpException(SFTPException cause) {
        super(cause.getStatusCode(), cause.getMessage());
        initCause(cause);
    }

    /** Raises a failure of the library, with an SFTP error reply under this name. */
    static RuntimeException raise(Exception e) {
        throw Sneaky.<RuntimeException>raise(e instanceof SFTPException s && !(e instanceof SftpException) ? new SftpException(s) : e);
    }
}
