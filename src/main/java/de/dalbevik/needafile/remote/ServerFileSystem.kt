/*
 * A file system on a server (SFTP, FTP, SMB, WebDAV). Besides browsing it opens separate
 * connections for transfers, which ResumableCopy and server vaults use.
 */
package de.dalbevik.needafile.remote

interface ServerFileSystem : RemoteFileSystem {

    /** Opens a connection of its own for one transfer; the caller closes it. */
    fun openTransfer(): TransferConnection
}
