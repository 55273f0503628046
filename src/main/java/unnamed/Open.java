package unnamed;

import java.io.Closeable;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** smbj's Open: an open file, folder or pipe in a share. */
public abstract class Open implements Closeable {
    public final Logger logger = LoggerFactory.getLogger(getClass());
    public final Share share;
    public final FileId fileId;
    public final SmbPath path;

    Open(Share share, FileId fileId, SmbPath path) {
        this.share = share;
        this.fileId = fileId;
        this.path = path;
    }

    @Override
    public abstract void close();
}
