package de.dalbevik.needafile.viewer.document

import android.net.Uri

/**
 * Where the document lives and what the viewer decided it is.
 */
data class ViewerDocument(
    val path: String?,
    val uri: Uri,
    val name: String,
    val mimeType: String,
    val kind: ViewerDocumentKind,
)
