/*
 * Serves files shared from a vault to other apps as read-only content. Each request looks up its
 * share in VaultShares. query and getType answer from the share's name and size. openFile opens a
 * reader from the vault session for the share's location and returns a proxy descriptor whose
 * reads Reading serves on a handler thread started for that open. Insert, delete and update always
 * throw. Every successful open marks the share opened; closing the reader, releasing the share and
 * quitting the thread happen together, either in onRelease or when opening the proxy fails.
 */
package de.dalbevik.needafile.vault;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;
import android.provider.OpenableColumns;
import android.system.ErrnoException;
import android.system.OsConstants;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.dalbevik.needafile.core.PathsKt;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.Objects2;

/**
 * Hands shared vault files to anything that asks through an opaque uri.
 *
 * <p>Each opened file is read on a handler thread of its own.
 */
public final class VaultFileProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // There is nothing to set up; shares and sessions live in the VaultShares and
        // VaultSessions singletons.
        return true;
    }

    @Override
    public @Nullable Cursor query(
        @NonNull Uri uri,
        @Nullable String[] projection,
        @Nullable String selection,
        @Nullable String[] selectionArgs,
        @Nullable String sortOrder
    ) {
        final VaultShares.Share share = VaultShares.INSTANCE.get(uri);

        // An unknown uri yields no cursor at all.
        if (share == null) return null;

        final String[] available = new String[]{OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE};
        final List<String> columns = new ArrayList<>();

        // A null projection means both columns; any other requested column is dropped, so
        // ["_data", "_size"] returns only _size.
        for (final String column : (projection != null) ? projection : available) {
            if ((Objects2.areEqual(column, OpenableColumns.DISPLAY_NAME)) || (Objects2.areEqual(column, OpenableColumns.SIZE))) {
                columns.add(column);
            }
        }

        final List<Object> values = new ArrayList<>(CollectionUtils.sizeOrDefault(columns));

        for (final String column : columns) {
            // A negative share size is reported as a null SIZE value.
            values.add(
                Objects2.areEqual(column, OpenableColumns.DISPLAY_NAME)
                    ? share.getName()
                    : (share.getSize() >= 0) ? share.getSize() : null
            );
        }

        final MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]), 1);

        cursor.addRow(values);

        return cursor;
    }

    @Override
    public @Nullable String getType(@NonNull Uri uri) {
        final VaultShares.Share share = VaultShares.INSTANCE.get(uri);
        final String name = (share != null) ? share.getName() : null;
        final String type = (name != null) ? PathsKt.getMimeType(name) : null;

        // Turns an empty MIME type from the path helper into null.
        return ((type != null) && type.isEmpty()) ? null : type;
    }

    @Override
    public @Nullable Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        throw new UnsupportedOperationException();
    }

    @Override
    public @Nullable ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        // Only plain "r" is accepted; modes such as "w", "rw" or "rwt" are refused.
        if (ParcelFileDescriptor.parseMode(mode) != ParcelFileDescriptor.MODE_READ_ONLY) {
            throw new FileNotFoundException("Vault files can only be read");
        }

        final VaultShares.Share share = VaultShares.INSTANCE.get(uri);

        // A proxy descriptor needs a fixed length for onGetSize, so a share with negative size
        // cannot be opened.
        if (share == null || !share.isOpen() || share.getSize() < 0) {
            throw new FileNotFoundException("Not available");
        }

        final VaultFileReader reader;

        try {
            reader = VaultSessions.INSTANCE.get(share.getLocation()).openReader(share.getPath(), share.getSize());
        } catch (Exception exception) {
            throw (FileNotFoundException) new FileNotFoundException("Not available").initCause(exception);
        }

        // Each open gets its own thread, so the proxy callbacks for one file run on its looper,
        // apart from other opens.
        final HandlerThread thread = new HandlerThread("vault-read");

        thread.start();

        final Handler handler = new Handler(thread.getLooper());

        // The share is marked opened before the descriptor exists; the catch below undoes this if
        // the descriptor cannot be created.
        share.opened$app(reader, handler);

        final StorageManager storage = getContext().getSystemService(StorageManager.class);

        try {
            return storage.openProxyFileDescriptor(
                ParcelFileDescriptor.MODE_READ_ONLY,
                new Reading(share, reader, thread),
                handler
            );
        } catch (Exception exception) {
            // Repeats the cleanup from onRelease, because no callback has been registered to run
            // it.
            reader.close();
            share.released$app(reader);
            thread.quitSafely();

            throw (FileNotFoundException) new FileNotFoundException("Not available").initCause(exception);
        }
    }

    /**
     * Serves one proxy descriptor and owns its reader and thread until the system calls onRelease.
     */
    public static final class Reading extends ProxyFileDescriptorCallback {
        private final VaultShares.Share share;

        private final VaultFileReader reader;

        private final HandlerThread thread;

        public Reading(VaultShares.Share share, VaultFileReader reader, HandlerThread thread) {
            this.share = share;
            this.reader = reader;
            this.thread = thread;
        }

        @Override
        public long onGetSize() {
            return reader.getSize();
        }

        @Override
        public int onRead(long offset, int size, byte[] data) throws ErrnoException {
            // Once the share is closed, reads on a descriptor that is still open fail with EIO.
            if (!share.isOpen()) {
                throw new ErrnoException("read", OsConstants.EIO);
            }

            try {
                // Returns the byte count the reader reports; any reader failure becomes EIO for
                // the calling app.
                return reader.read(offset, size, data);
            } catch (Exception exception) {
                throw new ErrnoException("read", OsConstants.EIO, exception);
            }
        }

        @Override
        public void onRelease() {
            reader.close();
            share.released$app(reader);
            // quitSafely lets messages already queued on the looper finish before the thread
            // stops.
            thread.quitSafely();
        }
    }
}
