/*
 * Supplies a value on demand from a single callback class whose kind byte, fixed at construction,
 * picks what invoke produces. Most kinds delegate to editor, text-field, transfer or vault
 * helpers. Kind 16 builds an image disk cache sized from the volume that holds it.
 */
package unnamed;

import android.os.StatFs;

import de.dalbevik.design.myzel.TextFieldsKt;
import de.dalbevik.needafile.editor.TextEditorActivityKt;
import de.dalbevik.needafile.transfer.TransferManager;
import de.dalbevik.needafile.vault.VaultAutoLock;
import de.dalbevik.needafile.vault.VaultFileSystem;
import de.dalbevik.needafile.vault.VaultSessions;

import java.io.File;

public final class ServiceProvider implements UnitCallback {

    /**
     * Selects the branch in invoke. 0 yields null, and any value without a case, including
     * negatives, yields UnitValue.INSTANCE.
     */
    public final byte kind;

    public ServiceProvider(byte index) {
        this.kind = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return null;
            case 1:
                return TextEditorActivityKt.newEditorState();
            case 2:
                return TextEditorActivityKt.newFindState();
            case 3:
                return TextFieldsKt.newFieldState();
            case 4:
                return de.dalbevik.design.components.TextFieldsKt.newInputState();
            case 5:
                return de.dalbevik.design.components.TextFieldsKt.newLabelState();
            case 6:
                return TextFieldsKt.newFocusState();
            case 7:
                // Kinds 7 and 10 return shared singleton instances, while 8, 9, 15 and 16 build a
                // new object on every call.
                return DefaultMarker.INSTANCE;
            case 8:
                return new LongState(0L);
            case 9:
                return new LongState(0L);
            case 10:
                return DefaultEntry.INSTANCE;
            case 11:
                return TransferManager.isDownloadCancelled();
            case 12:
                return TransferManager.isPendingCancelled();
            case 13:
                return TransferManager.isCopyCancelled();
            case 14:
                return TransferManager.isUploadCancelled();
            case 15:
                return new StateContainer();
            case 16:
                CacheFileSystem imageLoader = CacheDefaults.fileSystem;
                CachePath cacheDir = CacheDefaults.cacheRoot.resolve("coil3_disk_cache");
                long maxSize = 10485760L;
                try {
                    // mkdir creates the cache directory first so StatFs has an existing path to
                    // query.
                    File file = cacheDir.toFile();
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs stats = new StatFs(absolutePath);
                    long blockCount = stats.getBlockCountLong();
                    // The size is 2% of the volume's total bytes, bounded through EditUtils.clamp
                    // by 10485760 and 262144000. With 4096-byte blocks and 2,000,000 blocks the
                    // volume holds 8,192,000,000 bytes, and 2% of that is 163,840,000.
                    maxSize = EditUtils.clamp((long) (0.02d * (stats.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
                } catch (Exception e) {
                    // keep the minimum size when the volume cannot be queried
                }
                return new ImageDiskCache(maxSize, imageLoader, cacheDir);
            case 17:
                return VaultAutoLock.checkPendingLock();
            case 18:
                return VaultFileSystem.openFileSystem();
            case 19:
                return VaultSessions.newSessionMap();
            case 20:
                return VaultSessions.newLockMap();
            default:
                return UnitValue.INSTANCE;
        }
    }
}
