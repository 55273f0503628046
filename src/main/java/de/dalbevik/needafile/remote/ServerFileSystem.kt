/*
 * A file system on a server (SFTP, FTP, SMB, WebDAV). Besides browsing it opens separate
 * connections for transfers, which ResumableCopy and server vaults use; uploads and downloads go
 * through ResumableCopy with a control that only cancels.
 */
package de.dalbevik.needafile.remote

import de.dalbevik.needafile.transfer.CancellableTransferControl
import de.dalbevik.needafile.transfer.ResumableCopy
import de.dalbevik.needafile.transfer.TransferProgress
import java.io.File
import java.io.FileNotFoundException
import unnamed.UnitCallback

interface ServerFileSystem : RemoteFileSystem {

    /** Opens a connection of its own for one transfer; the caller closes it. */
    fun openTransfer(): TransferConnection

    @Throws(FileNotFoundException::class)
    override fun upload(
        localFiles: List<File>,
        remoteFolder: String,
        isCancelled: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ) = ResumableCopy.upload(this, localFiles, remoteFolder, CancellableTransferControl(UnitCallback { isCancelled() }), onProgress)

    @Throws(FileNotFoundException::class)
    override fun download(
        files: List<BrowserFile>,
        localFolder: File,
        isCancelled: () -> Boolean,
        onProgress: (TransferProgress) -> Unit,
    ): List<File> =
        ResumableCopy.download(this, files, localFolder, CancellableTransferControl(UnitCallback { isCancelled() }), onProgress)
}
