package unnamed;

import java.io.OutputStream;
import okio.BufferedSink;

/** okio's BufferedSink (R8 names): A is outputStream(). */
public final class n70 {
    final BufferedSink real;

    n70(BufferedSink real) {
        this.real = real;
    }

    public OutputStream A() {
        return real.outputStream();
    }
}
