package de.dalbevik.needafile.viewer

import android.app.Activity
import android.content.Intent
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.openFile
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.vault.vaultLocation
import de.dalbevik.needafile.viewer.document.Documents
import de.dalbevik.needafile.viewer.document.ViewerDocumentKind
import de.dalbevik.needafile.viewer.image.VaultGallery
import java.io.File

/** Decides which of the app's viewers opens a file, and hands every other file over to the system. */
object Viewers {
    // The viewers are named by their components (declared in the manifest), so that the browser reaches them
    // without linking their screens.
    private const val IMAGE_VIEWER = "de.dalbevik.needafile.viewer.image.ImageViewerActivity"
    private const val DOCUMENT_VIEWER = "de.dalbevik.needafile.viewer.document.DocumentViewerActivity"
    private const val TEXT_EDITOR = "de.dalbevik.needafile.editor.TextEditorActivity"

    /** Formats the image viewer decodes. */
    private val imageExtensions = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic", "heif", "avif", "jxl", "ico")

    fun isImage(name: String): Boolean = name.substringAfterLast('.', "").lowercase() in imageExtensions

    /** The viewer for a file called [name]: text opens in the editor, or null when no viewer of the app shows it. */
    fun kindOf(name: String): ViewerKind? = when {
        isImage(name) -> ViewerKind.IMAGE
        else -> when (Documents.kindOf(name)) {
            null -> null
            ViewerDocumentKind.TEXT -> ViewerKind.TEXT
            else -> ViewerKind.DOCUMENT
        }
    }

    /**
     * Opens the local file at [path] in its viewer, or with another app when none fits. A [isVirtual] file is a
     * fetched copy, so an image is shown alone rather than among the other files of the copy's folder.
     */
    fun openOrHandOver(activity: Activity, path: String, isVirtual: Boolean) {
        val viewer = when (kindOf(File(path).name)) {
            ViewerKind.IMAGE -> IMAGE_VIEWER
            ViewerKind.DOCUMENT -> DOCUMENT_VIEWER
            ViewerKind.TEXT -> TEXT_EDITOR
            null -> return activity.openFile(path, false)
        }
        activity.startActivity(
            Intent().setClassName(activity, viewer)
                .putExtra("de.dalbevik.needafile.FILE_PATH", path)
                .putExtra("de.dalbevik.needafile.viewer.SINGLE", isVirtual),
        )
    }

    /** Shows the pictures among [entries], vault files all, in their order, starting at [entry]. */
    fun openVaultPictures(activity: Activity, entries: List<FileEntry>, entry: FileEntry) {
        val pictures = entries.filter { isImage(it.name) }.ifEmpty { listOf(entry) }
        val gallery = VaultGallery.Gallery(
            entry.path.vaultLocation,
            pictures.map { VaultGallery.Entry(it.path, TransferManager.toBrowserFile(it)) },
            pictures.indexOfFirst { it.path == entry.path }.coerceAtLeast(0),
        )
        activity.startActivity(
            Intent().setClassName(activity, IMAGE_VIEWER)
                .putExtra("de.dalbevik.needafile.viewer.VAULT_GALLERY", VaultGallery.INSTANCE.put(gallery)),
        )
    }
}
