/*
 * Lets zip4j's ZipOutputStream take the app's split stream and parameter type.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** zip4j's ZipOutputStream, taking the app's {@link ZipParameters} and split stream. */
public final class ZipOutput extends net.lingala.zip4j.io.outputstream.ZipOutputStream {
    public ZipOutput(OutputStream out, char[] password) throws IOException {
        // A SplitOutputStream is replaced by the stream its real() returns; any other stream is
        // used as is.
        super(out instanceof SplitOutputStream ? ((SplitOutputStream) out).real() : out, password);
    }

    public void putNextEntry(ZipParameters parameters) throws IOException {
        // applied() copies the public fields into zip4j's setters and returns the same object, so
        // each entry gets the values set since the last put.
        super.putNextEntry(parameters.applied());
    }
}
