package unnamed;

import java.nio.charset.Charset;

/** The charset the SFTP subsystem uses for names. */
public final class SftpSettings {
    public final Charset charset;

    SftpSettings(Charset charset) {
        this.charset = charset;
    }
}
