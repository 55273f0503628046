/*
 * Image source backed by a file path, with an optional preview and an optional Closeable run on
 * close. Construction fails when f.c(path) returns -1. s opens the path through wx1.c.u, ignoring
 * the Context, and r pairs this source with an ii closer of kind 6.
 */
package unnamed;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

public final class FileImageSource implements v60 {
    public final y64 path;
    public final vn2 preview;
    public final Closeable onClose;

    public FileImageSource(y64 path, vn2 preview, gs4 onClose) {
        this.path = path;
        this.preview = preview;
        this.onClose = onClose;
        if (f.c(path) == -1) {
            xo1.v("Check failed.");
            throw null;
        }
    }

    @Override
    public final void close() throws IOException {
        Closeable closeable = this.onClose;
        // A null onClose makes close a no-op.
        if (closeable != null) {
            closeable.close();
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FileImageSource)) {
            return false;
        }
        FileImageSource source = (FileImageSource) other;
        // preview and onClose are compared through vu2.u, since either may be null.
        return this.path.equals(source.path) && vu2.u(this.preview, source.preview) && vu2.u(this.onClose, source.onClose);
    }

    @Override
    public final int hashCode() {
        // Combines the hash of path.c with preview and onClose using multiplier 31, with null
        // counting as 0.
        int hashCode = this.path.c.hashCode() * 31;
        vn2 preview = this.preview;
        int hashCode2 = (hashCode + (preview == null ? 0 : preview.hashCode())) * 31;
        Closeable closeable = this.onClose;
        return hashCode2 + (closeable != null ? closeable.hashCode() : 0);
    }

    @Override
    public final vn2 p() {
        return this.preview;
    }

    @Override
    public final wc4 r() {
        ii closer = new ii(this, (byte) 6);
        return new wc4(this, closer);
    }

    @Override
    public final zk4 s(Context context) {
        lo5 source = wx1.c.u(this.path);
        return new zk4(source);
    }

    @Override
    public final String toString() {
        return "FileImageSource(path=" + this.path + ", preview=" + this.preview + ", onClose=" + this.onClose + ")";
    }
}
