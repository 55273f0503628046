package de.dalbevik.needafile.viewer.image;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import de.dalbevik.needafile.core.EntryOrderKt;
import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.core.StorageKt;
import de.dalbevik.needafile.permissions.StorageAccess;
import de.dalbevik.needafile.settings.ConfigKt;
import de.dalbevik.needafile.viewer.Viewers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import coil3.ImageLoader;
import coil3.PlatformContext;
import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.EmptyList;
import unnamed.Motion;
import unnamed.Objects2;
import unnamed.StringUtils;

/**
 * Resolves images for the viewer from paths and URIs, lists the image files beside one,
 * and provides the shared image loader.
 */
public final class ViewerImages {
    public static final int $stable = 0;

    private static volatile ImageLoader loader;

    public static final ViewerImages INSTANCE = new ViewerImages();

    private ViewerImages() {}

    public final ViewerImage fromPath(String path) {
        return new ViewerImage(path,
                Objects.requireNonNull(Uri.fromFile(new File(path))),
                Objects.requireNonNull(new File(path).getName()), null);
    }

    /** The image loader backing the viewers, with the bundled format decoders registered. */
    public final ImageLoader loader(Context context) {
        ImageLoader existing = loader;
        if (existing != null) {
            return existing;
        }
        synchronized (this) {
            // Checked again under the lock because another thread may have built the loader
            // between the unlocked read and entering this block; without it two loaders could be
            // built.
            ImageLoader current = ViewerImages.loader;
            if (current == null) {
                // Uses the application context so the cached loader does not hold on to the first
                // caller's activity.
                // Coil's JVM build decodes through Skia (PNG, JPEG, WebP, GIF, BMP); the Android
                // build's own decoders (JPEG XL, frames, resources) have no JVM counterpart.
                ImageLoader.Builder builder = new ImageLoader.Builder(PlatformContext.INSTANCE);
                current = builder.build();
                // Published only after it is fully built; the field is volatile, so the unlocked
                // read above sees a complete loader.
                ViewerImages.loader = current;
            }
            return current;
        }
    }

    /**
     * Builds a viewer image for [uri], using its file path when that is readable and otherwise
     * the display name reported for it.
     */
    public final ViewerImage resolve(Context context, Uri uri) {
        String scheme = uri.getScheme();
        if (Objects2.areEqual(scheme, "file")) {
            String path = uri.getPath();
            if (path != null) {
                return INSTANCE.fromPath(path);
            }
        }
        String filePath = null;
        // Only looked up with storage access granted; any failure falls back to the name-based
        // path below.
        if (StorageAccess.INSTANCE.isGranted()) {
            try {
                filePath = StorageKt.filePathOf(context, uri);
            } catch (Throwable e) {
                filePath = null;
            }
        }
        // A path that exists but cannot be read is treated like no path, so the image is opened
        // through the URI instead.
        if (filePath != null && new File(filePath).canRead()) {
            return fromPath(filePath);
        }
        String name;
        try {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
            if (cursor == null) {
                name = null;
            } else {
                String found;
                try {
                    found = cursor.moveToFirst() ? cursor.getString(0) : null;
                } catch (Throwable e) {
                    // Closes the cursor while keeping the original exception, then rethrows; the
                    // outer catch turns it into a missing name.
                    Motion.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
                name = found;
            }
        } catch (Throwable e) {
            name = null;
        }
        String display = name;
        if (display == null) {
            String lastPathSegment = uri.getLastPathSegment();
            // Keeps only the part after the last slash; a segment without a slash is used as it
            // is.
            String last = lastPathSegment != null
                    ? StringUtils.substringAfterLast(lastPathSegment, '/', lastPathSegment)
                    : null;
            // Falls back to an empty name rather than null when the URI has no path segment
            // either.
            display = last != null ? last : "";
        }
        return new ViewerImage(null, uri, display, null);
    }

    /** The image files beside [path]; hidden ones only if shown or if one is [path] itself. */
    public final List<FileEntry> siblings(Context context, String path) {
        File parent = new File(path).getParentFile();
        if (parent == null) {
            return EmptyList.INSTANCE;
        }
        boolean showHidden = ConfigKt.getConfig(context).getShowHidden();
        // listFiles returns null for an unreadable or missing folder; that is treated as an empty
        // folder.
        File[] listing = parent.listFiles();
        if (listing == null) {
            listing = new File[0];
        }
        List<File> images = new ArrayList<>();
        for (File child : listing) {
            if (child.isFile() && Viewers.INSTANCE.isImage(child.getName()) && (showHidden
                    || !child.getName().startsWith(".")
                    || Objects2.areEqual(child.getPath(), path))) {
                images.add(child);
            }
        }
        List<FileEntry> entries = new ArrayList<>(ArrayUtils.sizeOf(images));
        for (File image : images) {
            entries.add(new FileEntry(
                    Objects.requireNonNull(image.getPath()),
                    Objects.requireNonNull(image.getName()),
                    false, 0, image.length(), image.lastModified(), false));
        }
        return entries;
    }

    /** Sorts [entries] in the order configured for [folder]. */
    public final List<FileEntry> sortLikeFolder(
            Context context, String folder, List<FileEntry> entries) {
        return CollectionUtils.sortedWith(entries,
                EntryOrderKt.entryOrder(
                        ConfigKt.getConfig(context).getFolderSorting(folder)));
    }
}
