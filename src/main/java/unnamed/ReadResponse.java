package unnamed;

import com.hierynomus.mssmb2.messages.SMB2ReadResponse;

/** smbj's SMB2ReadResponse: the bytes read. */
public final class ReadResponse {
    public final byte[] data;

    ReadResponse(SMB2ReadResponse real) {
        data = real.getData();
    }
}
