package unnamed;

import com.hierynomus.mssmb2.messages.SMB2CreateResponse;

/** smbj's SMB2CreateResponse: the opened file id. */
public final class CreateResponse {
    public final FileId fileId;

    CreateResponse(SMB2CreateResponse real) {
        fileId = new FileId(real.getFileId());
    }
}
