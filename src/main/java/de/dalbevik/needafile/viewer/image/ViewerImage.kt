package de.dalbevik.needafile.viewer.image

import android.net.Uri
import java.io.File

/** An image shown in the viewer. */
internal data class ViewerImage(
    val path: String?,
    val uri: Uri,
    val name: String,
    val vault: VaultGallery.Entry? = null,
) {
    /** Stable identity: the vault path, else the file path, else the Uri. */
    val key: String get() = vault?.vaultPath ?: path ?: uri.toString()

    /** Coil model: the real file when we have a path, the content Uri otherwise. */
    val model: Any get() = path?.let(::File) ?: uri
}
