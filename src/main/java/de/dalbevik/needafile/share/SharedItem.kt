/*
 * One item to save; a null uri marks shared text, a null size an unknown size.
 */
package de.dalbevik.needafile.share

import android.net.Uri

internal data class SharedItem(
    val uri: Uri?,
    val name: String,
    val size: Long?,
)
