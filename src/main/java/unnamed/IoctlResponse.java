/*
 * Holds the output buffer of an smbj ioctl response.
 */
package unnamed;

import com.hierynomus.mssmb2.messages.SMB2IoctlResponse;

/** smbj's SMB2IoctlResponse: the output bytes. */
public final class IoctlResponse {
    public final byte[] output;

    /**
     * The constructor is package-private, so only same-package code builds one.
     */
    IoctlResponse(SMB2IoctlResponse real) {
        output = real.getOutputBuffer();
    }
}
