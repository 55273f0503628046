/*
 * Produces square thumbnail bitmaps for local files and for vault entries. loadThumbnailBitmap
 * picks a source by path: APK files yield their package icon through apkIcon, video paths a video
 * thumbnail, and everything else an image thumbnail. loadVaultThumbnailBitmap first decrypts the
 * entry to a file, runs loadThumbnailBitmap on that file, and then deletes the file's parent
 * directory. Both functions return null instead of throwing when loading fails.
 */
package de.dalbevik.needafile.files;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.util.Size;

import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.core.PathsKt;
import de.dalbevik.needafile.transfer.TransferManager;
import de.dalbevik.needafile.vault.VaultSessions;

import java.io.File;

import unnamed.DrawableBitmaps;
import unnamed.FileTrees;
import unnamed.TextMatching;

public final class ThumbnailsKt {
    /**
     * Loads the icon of an APK file by pointing its ApplicationInfo at the file.
     */
    private static final Drawable apkIcon(Context context, String str) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(str, 1);
        ApplicationInfo app = info != null ? info.applicationInfo : null;
        if (app == null) {
            return null;
        }
        // Pointing both source directories at the archive path lets loadIcon resolve the icon from
        // the APK file itself.
        app.sourceDir = str;
        app.publicSourceDir = str;
        return app.loadIcon(context.getPackageManager());
    }

    public static final Bitmap loadThumbnailBitmap(Context context, String str, int i) {
        context.getClass();
        str.getClass();
        try {
            // Both dimensions use i, so a request of 96 asks for a 96 by 96 thumbnail; the same i
            // also sizes the APK icon bitmap.
            Size size = new Size(i, i);
            if (TextMatching.endsWith(str, ".apk", true)) {
                Drawable apkIcon = apkIcon(context, str);
                if (apkIcon != null) {
                    return DrawableBitmaps.toBitmap(apkIcon, i, i);
                }
                return null;
            }
            if (PathsKt.isVideoFast(str)) {
                return ThumbnailUtils.createVideoThumbnail(new File(str), size, null);
            }
            return ThumbnailUtils.createImageThumbnail(new File(str), size, null);
        } catch (Exception exception) {
            return null;
        }
    }

    public static final Bitmap loadVaultThumbnailBitmap(Context context, FileEntry fileEntry, int i) {
        context.getClass();
        fileEntry.getClass();
        File file;
        try {
            file = VaultSessions.INSTANCE.decryptForPreview(context, fileEntry.getPath(), TransferManager.INSTANCE.toBrowserFile(fileEntry));
        } catch (Exception exception) {
            return null;
        }
        try {
            String path = file.getPath();
            path.getClass();
            return loadThumbnailBitmap(context, path, i);
        } finally {
            // The finally block runs whether or not thumbnail creation succeeds, and it removes
            // the decrypted file together with its whole parent directory.
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                FileTrees.deleteRecursively(parentFile);
            }
        }
    }
}
