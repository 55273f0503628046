/*
 * Opens the PDF at the uri field, which must be set before open, as a read-only descriptor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/** Stands for AndroidPdfViewer's UriSource: a PDF read through the content resolver. */
public final class UriSource implements DocumentSource {
    public final byte kind;
    public Uri uri;

    public UriSource(byte kind) {
        this.kind = kind;
    }

    @Override
    public ParcelFileDescriptor open(Context context) throws IOException {
        ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(uri, "r");
        // A null result from the resolver becomes a FileNotFoundException naming the uri; the
        // caller must close a returned descriptor.
        if (fd == null) throw new FileNotFoundException(String.valueOf(uri));
        return fd;
    }
}
