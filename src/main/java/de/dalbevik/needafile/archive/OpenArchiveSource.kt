package de.dalbevik.needafile.archive

import android.net.Uri
import de.dalbevik.needafile.base.BaseActivity

/** Opens the archive behind [uri] via [open]. */
internal suspend fun openArchiveSource(
    activity: BaseActivity, uri: Uri, mimeType: String?
) = open(activity, uri, mimeType)
