package de.dalbevik.needafile.viewer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.sharePaths
import de.dalbevik.needafile.core.startSafely
import java.io.File

/** Actions the viewers and editors offer on the file they show. */
object ViewerActions {
    /** Shares the file: a local [path] as the browser shares it, else [uri] as it came, typed [mimeType]. */
    fun share(activity: Activity, path: String?, uri: Uri, mimeType: String) {
        if (path != null) return activity.sharePaths(listOf(path))
        val send = Intent(Intent.ACTION_SEND)
            .setType(mimeType)
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startSafely(Intent.createChooser(send, activity.getString(R.string.share)))
    }

    /** Opens the folder that holds [path] in the file browser. */
    fun showInFolder(activity: Activity, path: String) {
        val folder = File(path).takeUnless { it.isDirectory }?.parent ?: path
        activity.startActivity(
            Intent().setClassName(activity, "de.dalbevik.needafile.home.HomeActivity")
                .putExtra("de.dalbevik.needafile.OPEN_FOLDER", folder)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP),
        )
    }
}
