/*
 * Opens a zip archive, either a single file or a split set of numbered parts, and lazily reads its
 * central directory into a cached ZipModel whose file headers readEntries returns. readEntries
 * parses only once, through openFile and ZipFileParser, and closes the file it opened whatever the
 * outcome; later calls reuse the cached directory. close closes whatever input streams are
 * recorded in openStreams and then empties that list.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ZipArchive implements Closeable {
    /**
     * Handed to ZipReadOptions together with verifyChecksums on every parse.
     */
    public final short bufferSize = 4096;
    public final ArrayList openStreams = new ArrayList();
    public final boolean verifyChecksums = true;
    public final File file;
    public ZipModel directory;

    public ZipArchive(File file) {
        this.file = file;
    }

    public final List readEntries() {
        try {
            // A cached directory skips parsing and goes straight to the return below.
            if (this.directory == null) {
                if (!this.file.exists()) {
                    // A missing file gives an empty model, so an archive not yet written lists no
                    // entries instead of failing.
                    this.directory = new ZipModel();
                } else {
                    if (!this.file.canRead()) {
                        Diagnostics.warn("no read access for the input zip file");
                        // Returns null, not an empty list, and leaves directory unset so that the
                        // next call checks access again.
                        return null;
                    }
                    try {
                        RandomAccessFile raf = openFile();
                        try {
                            this.directory = new ZipFileParser((byte) 15).readZipFile(raf, new ZipReadOptions(this.bufferSize, this.verifyChecksums));
                        } catch (Throwable th) {
                            // Closing on failure keeps the handle from leaking; a failure in close
                            // is attached to the original throwable instead of replacing it.
                            try {
                                raf.close();
                            } catch (Throwable th2) {
                                th.addSuppressed(th2);
                            }
                            throw th;
                        }
                        raf.close();
                    } catch (ZipReadException e) {
                        // This is already the archive's own read error, so it passes through
                        // unwrapped; any other IOException is wrapped below.
                        throw e;
                    } catch (IOException e2) {
                        throw new ZipReadException(e2);
                    }
                }
            }
            // Covers a parser that returned null by giving an empty list.
            return this.directory != null ? this.directory.centralDirectory.fileHeaders : Collections.EMPTY_LIST;
        } catch (Throwable th) {
            // Rethrows checked exceptions unchanged without a throws clause on readEntries.
            throw sneakyThrow(th);
        }
    }

    public final RandomAccessFile openFile() throws IOException {
        File file = this.file;
        // Only a name ending in ".zip.001" is treated as the first part of a split archive; any
        // other file opens directly in read-only mode.
        if (!file.getName().endsWith(".zip.001")) {
            return new RandomAccessFile(file, "r");
        }
        String name = file.getName();
        // Drops the last extension, so "backup.zip.001" becomes "backup.zip", the stem that
        // SplitPartFilter matches against sibling files.
        int lastDot = name.lastIndexOf(".");
        if (lastDot != -1) {
            name = name.substring(0, lastDot);
        }
        File[] listed = file.getAbsoluteFile().getParentFile().listFiles(new SplitPartFilter(name));
        // listFiles returns null when the directory cannot be listed, and an empty array is used
        // in that case.
        File[] parts = listed == null ? new File[0] : listed;
        if (listed != null) {
            // Files sort by path name, so the suffixes .001, .002 and so on come out in part
            // order.
            Arrays.sort(parts);
        }
        SplitRandomAccessFile splitFile = new SplitRandomAccessFile(file, parts);
        // Positions on the final part before the parser reads.
        splitFile.openPart(splitFile.parts.length - 1);
        return splitFile;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        ArrayList streams = this.openStreams;
        int size = streams.size();
        int index = 0;
        // The size is read once before the loop, and streams are closed in list order.
        while (index < size) {
            Object stream = streams.get(index);
            index++;
            ((InputStream) stream).close();
        }
        // Clearing the list means a second close does not close the same streams again.
        streams.clear();
    }

    public final String toString() {
        return this.file.toString();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
