package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

/** Stands for AndroidPdfViewer's FileSource: a PDF read from a file. The kind byte and flag are the merged class's and unused here. */
public final class FileSource implements DocumentSource {
    public final byte kind;
    public File file;

    public FileSource(byte kind, boolean unused) {
        this.kind = kind;
    }

    @Override
    public ParcelFileDescriptor open(Context context) throws IOException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
