/*
 * Sends one or more files chosen in the app back to the activity that asked for them as an
 * RESULT_OK result intent, then finishes that activity. Every method turns file paths into public
 * URIs through StorageKt, tags them with a MIME type from PathsKt and grants the caller read
 * access.
 */
package de.dalbevik.needafile.pick;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;

import de.dalbevik.needafile.core.PathsKt;
import de.dalbevik.needafile.core.StorageKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionUtils;
import unnamed.ListUtils;

public final class PickRequestKt {

    /**
     * Label on the ClipData built for a multi-file result.
     */
    private static final String CLIP_LABEL = "Attachment";

    public static final void returnNewDocument(
        Activity activity,
        String targetDir,
        String filename
    ) {
        final File file = new File(targetDir, filename);
        final Intent intent = new Intent();
        intent.setDataAndType(
            StorageKt.getFilePublicUri(activity, file),
            PathsKt.getMimeType(file.getPath())
        );
        // Write and persistable grants let the caller write to the new file and keep its access,
        // beyond the read-only grant of the other results.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        );
        // The result must be set before finish so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static final void returnPickedFile(
        Activity activity,
        String path
    ) {
        final Intent intent = new Intent();
        intent.setDataAndType(
            StorageKt.getFilePublicUri(activity, new File(path)),
            PathsKt.getMimeType(path)
        );
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static final void returnPickedRingtone(
        Activity activity,
        String path
    ) {
        final Uri uri = StorageKt.getFilePublicUri(activity, new File(path));
        final Intent intent = new Intent();
        intent.setDataAndType(uri, PathsKt.getMimeType(path));
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The same URI goes both in the data field and in the ringtone-picked extra, which
        // ringtone pickers read.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, uri);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public static final void returnPickedFiles(
        Activity activity,
        List<String> paths
    ) {
        // Holds one URI per path, in the order of paths.
        final List<Uri> uris = new ArrayList<>(CollectionUtils.sizeOrDefault(paths));
        for (String path : paths) {
            uris.add(StorageKt.getFilePublicUri(activity, new File(path)));
        }
        // The first URI seeds the clip; the remaining ones are appended as extra items.
        final ClipData clip = new ClipData(
            CLIP_LABEL,
            new String[]{ PathsKt.getCommonMimeType(paths) },
            new ClipData.Item(ListUtils.first(uris))
        );
        // With three paths, the constructor already holds the first URI and this loop adds the
        // other two.
        for (Uri u : ListUtils.drop(1, uris)) {
            clip.addItem(new ClipData.Item(u));
        }
        final Intent intent = new Intent();
        // The grant flag also covers URIs carried in the ClipData.
        intent.setClipData(clip);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
