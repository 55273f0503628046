/*
 * Produces one object per kind byte: a default value, transfer queue, progress, scope and history
 * objects, a mutable holder, a sized disk cache for images, vault lock, file system, prompt and
 * session objects, or Unit for any other kind. Only kind 6 does any work of its own: it measures
 * the temp volume to choose the cache size.
 */
package unnamed;

import android.os.StatFs;

import de.dalbevik.needafile.transfer.TransferManager;
import de.dalbevik.needafile.vault.VaultAutoLock;
import de.dalbevik.needafile.vault.VaultFileSystem;
import de.dalbevik.needafile.vault.VaultPromptsKt;
import de.dalbevik.needafile.vault.VaultSessions;

import java.io.File;

public final class ServiceFactory implements Action {
    public final byte kind;

    public ServiceFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return DefaultValue.INSTANCE;
            case 1:
                return TransferManager.createQueueState();
            case 2:
                return TransferManager.createProgressState();
            case 3:
                return TransferManager.createScope();
            case 4:
                return TransferManager.createHistory();
            case 5:
                return new MutableHolder();
            case 6:
                SystemFileSystem fileSystem = FileSystems.SYSTEM;
                // The cache lives in a coil3_disk_cache folder under the temporary directory.
                Path cacheDir = FileSystems.TEMP_DIRECTORY.resolve("coil3_disk_cache");
                // 10 MiB fallback, used when the volume cannot be measured.
                long defaultSize = 10 * 1024 * 1024;
                try {
                    File cacheFile = cacheDir.toFile();
                    // The folder is created first because StatFs needs an existing path; the
                    // result of mkdir is ignored, which covers a folder that already exists.
                    cacheFile.mkdir();
                    StatFs statFs = new StatFs(cacheFile.getAbsolutePath());
                    // 2% of the volume, kept between 10 MB and 250 MB
                    long size = (long) ((statFs.getBlockCountLong() * statFs.getBlockSizeLong()) * 0.02);
                    // A 64 GB volume gives about 1.28 GB at 2%, which is cut to 250 MiB; a 200 MB
                    // volume gives 4 MB, which is raised to 10 MiB.
                    defaultSize = Ranges.coerceIn(size, 10 * 1024 * 1024, 250 * 1024 * 1024);
                } catch (Exception e) {
                    // Keep the default size if the directory cannot be queried.
                }
                // Built with either the computed size or the 10 MiB fallback, because every
                // exception from the size query is swallowed.
                return new DiskCacheImpl(defaultSize, fileSystem, cacheDir);
            case 7:
                return VaultAutoLock.create();
            case 8:
                return VaultFileSystem.create();
            case 9:
                return VaultPromptsKt.createPromptState();
            case 10:
                return VaultSessions.createSessionMap();
            case 11:
                return VaultSessions.createActiveSession();
            // Unknown kinds return Unit instead of failing.
            default:
                return Unit.INSTANCE;
        }
    }
}
