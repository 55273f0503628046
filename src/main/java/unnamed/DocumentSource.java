package unnamed;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/** Stands for AndroidPdfViewer's DocumentSource: where the PDF bytes come from. */
public interface DocumentSource {
    ParcelFileDescriptor open(Context context) throws IOException;
}
