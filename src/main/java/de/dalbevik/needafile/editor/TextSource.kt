/*
 * An opened text's URI and display name, plus a path only when a readable file backs it.
 */
package de.dalbevik.needafile.editor

import android.net.Uri

internal data class TextSource(val path: String?, val uri: Uri, val name: String)
