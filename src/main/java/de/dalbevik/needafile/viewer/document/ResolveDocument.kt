package de.dalbevik.needafile.viewer.document

import android.net.Uri
import de.dalbevik.needafile.base.BaseActivity

/** Resolve a [Uri] and its MIME type into a [ViewerDocument]. */
suspend fun BaseActivity.resolveDocument(uri: Uri, mime: String?) = Documents.resolve(this, uri, mime)
