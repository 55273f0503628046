/*
 * Declares vault storage addressed by full paths: folders are created, entries deleted, listed and
 * moved, and contents are read or written through callbacks that receive the stream. It extends
 * Closeable, so callers can release an implementation with close.
 */
package de.dalbevik.needafile.vault;

import java.io.Closeable;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface VaultStorage extends Closeable {

    void makeFolder(String fullPath);

    void deleteFile(String fullPath);

    void deleteTree(String fullPath);

    final class DefaultImpls {

    }

    StoredEntry entry(String fullPath);

    List<StoredEntry> list(String fullDirPath);

    void move(String from, String to);

    /**
     * Declares only FileNotFoundException, while readFrom declares the broader IOException.
     */
    void read(String fullPath, Function1<? super InputStream, Unit> onOpenSourceFlag)
            throws FileNotFoundException;

    void readFrom(String fullPath, long offset, Function1<? super InputStream, Unit> callback)
            throws IOException;

    /**
     * Does nothing by default, so implementations without resources to release need not override
     * it.
     */
    @Override
    default void close() {
    }

    void write(
            String fullPath,
            long offset,
            long length,
            Function1<? super OutputStream, Unit> onEntryAndSink
    );
}
