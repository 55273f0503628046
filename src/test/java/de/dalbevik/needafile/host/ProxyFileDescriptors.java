/*
 * Host part (Robolectric): stands in for StorageManager.openProxyFileDescriptor, which needs the
 * device's FUSE bridge. A read-only proxy is served as a pipe: the callback's bytes are read on its
 * handler, in order, and written into the pipe; onRelease runs once all are written or the reader
 * has closed its end. Registered for every test and the start harness in robolectric.properties.
 */
package de.dalbevik.needafile.host;

import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.ProxyFileDescriptorCallback;
import android.os.storage.StorageManager;

import java.io.IOException;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowStorageManager;

@Implements(StorageManager.class)
public class ProxyFileDescriptors extends ShadowStorageManager {
    @Implementation
    protected ParcelFileDescriptor openProxyFileDescriptor(int mode, ProxyFileDescriptorCallback callback, Handler handler)
            throws IOException {
        if (mode != ParcelFileDescriptor.MODE_READ_ONLY) throw new UnsupportedOperationException("read-only proxies only");
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        handler.post(() -> {
            try (OutputStream out = new ParcelFileDescriptor.AutoCloseOutputStream(pipe[1])) {
                long size = callback.onGetSize();
                byte[] buffer = new byte[64 * 1024];
                for (long offset = 0; offset < size; ) {
                    int read = callback.onRead(offset, (int) Math.min(buffer.length, size - offset), buffer);
                    if (read <= 0) break;
                    out.write(buffer, 0, read);
                    offset += read;
                }
            } catch (Exception readerGoneOrReadFailed) {
                // the reader sees the end of the pipe
            } finally {
                callback.onRelease();
            }
        });
        return pipe[0];
    }
}
