/*
 * Shared constants for saved servers: the type names stored in each server's "type" field, the
 * authentication modes, and the FTP TLS modes.
 */
package de.dalbevik.needafile.remote;

public final class RemoteConstantsKt {
    /**
     * Also the default type when a stored server has no "type" field.
     */
    public static final String SERVER_TYPE_SFTP = "sftp";
    public static final String SERVER_TYPE_SMB = "smb";
    public static final String SERVER_TYPE_WEBDAV = "webdav";
    public static final String SERVER_TYPE_FTP = "ftp";

    public static final int AUTH_PASSWORD = 0;
    public static final int AUTH_KEY = 1;

    // FTP TLS modes (RemoteServer.ftpTls).
    public static final int FTP_TLS_EXPLICIT = 0;
    public static final int FTP_TLS_IMPLICIT = 1;
}
