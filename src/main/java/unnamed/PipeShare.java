/*
 * Wraps smbj's pipe share and adds writing to an open pipe and closing one by file id.
 */
package unnamed;

import com.hierynomus.mssmb2.messages.SMB2WriteRequest;

/** smbj's PipeShare (IPC$). */
public final class PipeShare extends Share {
    PipeShare(com.hierynomus.smbj.share.PipeShare real) {
        super(real);
    }

    /** Writes [data] to the open pipe [fileId]. */
    public void write(FileId fileId, DataBuffer data) {
        // Sends an SMB2 write with this share's dialect, session, tree and transact buffer size.
        // It then waits up to transactTimeout and checks the reply with StatusHandler.successOr().
        receive(send(new SMB2WriteRequest(dialect.real(), fileId.real, sessionId, treeId, data.real(), transactBufferSize)),
            "Write", fileId, StatusHandler.successOr(), transactTimeout);
    }

    void closeFileId(FileId fileId) {
        try {
            ((com.hierynomus.smbj.share.PipeShare) real).closeFileId(fileId.real);
        } catch (Exception e) {
            // Any failure is rethrown as the converted SMB status exception.
            throw SmbStatusException.convert(e);
        }
    }
}
