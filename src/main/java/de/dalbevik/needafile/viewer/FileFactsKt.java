/*
 * Builds a FileFacts for a file known by a local path, by a content Uri, or by both. It first
 * decides whether the path must stay hidden. It then reads the size from the file or from an asset
 * descriptor and the date from the vault item or the file. It formats whichever of the two values
 * are known into one summary and chooses the path to show.
 */
package de.dalbevik.needafile.viewer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import de.dalbevik.needafile.R;
import de.dalbevik.needafile.core.FormatsKt;
import de.dalbevik.needafile.remote.BrowserFile;
import de.dalbevik.needafile.vault.VaultPathsKt;
import de.dalbevik.needafile.vault.VaultSessions;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ListHelpers;
import unnamed.Motion;
import unnamed.StrategyFailure;

public final class FileFactsKt {
    public static final FileFacts fileFacts(Context context, String path, Uri uri) {
        Long size;
        Object lastModified;
        // The vault origin is looked up only for a local path. A file known by Uri alone has no
        // origin.
        VaultSessions.Origin originOf = path != null ? VaultSessions.INSTANCE.originOf(path) : null;
        // Vault files and files in the app's cache directories do not expose their local path
        boolean hidePath = originOf != null;
        if (!hidePath && path != null) {
            // Either cache directory may be null, and null entries are dropped. The trailing "/"
            // stops a sibling such as "cache2" from matching "cache".
            ArrayList list = ListHelpers.listOfNonNull(new File[]{context.getCacheDir(), context.getExternalCacheDir()});
            for (Object dir : list) {
                if (path.startsWith(((File) dir).getPath() + "/")) {
                    hidePath = true;
                    break;
                }
            }
        }
        // A local path wins for the size. The Uri is only opened when there is no path, so it must
        // be non-null in that case.
        if (path != null) {
            size = Long.valueOf(new File(path).length());
        } else {
            Object result;
            try {
                // The descriptor is closed on success and also when reading its length throws. Any
                // failure, including opening the Uri, is captured as a StrategyFailure instead of
                // being thrown.
                AssetFileDescriptor descriptor = context.getContentResolver().openAssetFileDescriptor(uri, "r");
                if (descriptor != null) {
                    try {
                        result = Long.valueOf(descriptor.getLength());
                    } catch (Throwable th) {
                        Motion.closeAfterError(descriptor, th);
                        throw th;
                    }
                    descriptor.close();
                } else {
                    result = null;
                }
            } catch (Throwable th) {
                result = new StrategyFailure(th);
            }
            // A failed lookup and a missing descriptor both leave the size null.
            size = (Long) (result instanceof StrategyFailure ? null : result);
        }
        if (originOf != null) {
            BrowserFile item = originOf.getItem();
            // Vault files take their date from the remote item, because a local cache file's
            // timestamp would not match it.
            lastModified = item != null ? Long.valueOf(item.getLastModified()) : null;
        } else if (path != null) {
            String localFile = !hidePath ? path : null;
            // A hidden cache path gives no date at all.
            lastModified = localFile != null ? Long.valueOf(new File(localFile).lastModified()) : null;
        } else {
            lastModified = null;
        }
        // A negative length, such as the -1 a descriptor reports for an unknown length, is treated
        // as no size.
        Long knownSize = size == null || size.longValue() >= 0 ? size : null;
        String formattedSize = knownSize != null ? FormatsKt.formatSize(knownSize.longValue()) : null;
        // A timestamp of 0, which File.lastModified returns for a missing file, is treated as no
        // date.
        Long knownDate = (lastModified == null || ((Number) lastModified).longValue() > 0) ? (Long) lastModified : null;
        String formattedDate = knownDate != null ? FormatsKt.formatDate(knownDate, context) : null;
        // With both parts known, the size and date are joined through the size_and_date string.
        // With one part, that part alone is the summary. With neither, the summary stays null.
        Iterator it = ListHelpers.listOfNonNull(new String[]{formattedSize, formattedDate}).iterator();
        String summary = null;
        if (it.hasNext()) {
            summary = (String) it.next();
            while (it.hasNext()) {
                summary = context.getString(R.string.size_and_date, summary, (String) it.next());
            }
        }
        String vaultPath = originOf != null ? originOf.getPath() : null;
        String readablePath = vaultPath != null ? VaultPathsKt.readableVaultPath(vaultPath) : null;
        // A readable vault path takes precedence. Otherwise the raw path is shown only when it is
        // not hidden.
        String shownPath = readablePath == null ? (path == null || hidePath) ? null : path : readablePath;
        return new FileFacts(summary, shownPath, path != null && !hidePath ? path : null);
    }
}
