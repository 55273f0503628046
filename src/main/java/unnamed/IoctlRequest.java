/*
 * Builds an smbj ioctl request from wrapped arguments.
 */
package unnamed;

import com.hierynomus.mssmb2.messages.SMB2IoctlRequest;

/** smbj's SMB2IoctlRequest for a file system control code. */
public final class IoctlRequest extends SMB2IoctlRequest {
    public IoctlRequest(SmbDialect dialect, long sessionId, long treeId, long controlCode, FileId fileId, DataBuffer input, int maxOutput) {
        // Each wrapper gives up its smbj object. The literal true fills smbj's boolean argument
        // for every request.
        super(dialect.real(), sessionId, treeId, controlCode, fileId.real, input.real(), true, maxOutput);
    }
}
