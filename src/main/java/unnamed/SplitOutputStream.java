package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * zip4j's SplitOutputStream with its constructor inlined by the caller, which fills the fields.
 * {@link ZipOutput} hands the settings on to the real stream, which writes the .z01, .z02...
 * parts and the final .zip.
 */
public final class SplitOutputStream extends OutputStream {
    public StreamHelper helper;
    public RandomAccessFile output;
    public File baseFile;
    public long splitLength;
    public int currentSplit;
    public long bytesWritten;
    private net.lingala.zip4j.io.outputstream.SplitOutputStream real;

    final net.lingala.zip4j.io.outputstream.SplitOutputStream real() throws IOException {
        if (real == null) {
            // the real stream opens the base file itself
            output.close();
            real = new net.lingala.zip4j.io.outputstream.SplitOutputStream(baseFile, splitLength);
        }
        return real;
    }

    @Override
    public void write(int b) throws IOException {
        real().write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        real().write(b, off, len);
    }

    @Override
    public void close() throws IOException {
        if (real != null) real.close();
        else output.close();
    }
}
