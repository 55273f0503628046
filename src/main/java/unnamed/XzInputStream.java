/*
 * Decompresses XZ data read from in; construction already reads the stream header, so bad input
 * throws IOException here.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Stands for org.tukaani.xz.XZInputStream. */
public final class XzInputStream extends org.tukaani.xz.XZInputStream {
    public XzInputStream(InputStream in) throws IOException {
        super(in);
    }
}
