package de.dalbevik.needafile.core

import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.DocumentsContract
import android.provider.MediaStore

import androidx.core.content.FileProvider

import de.dalbevik.needafile.R
import de.dalbevik.needafile.settings.getConfig
import de.dalbevik.needafile.vault.VaultSessions

import java.io.File

private const val EXTERNAL_STORAGE_AUTHORITY = "com.android.externalstorage.documents"
const val FILE_PROVIDER_AUTHORITY = "de.dalbevik.needafile.provider"
private const val MILLIS_PER_SECOND = 1000L
private const val PRIMARY_STORAGE_ID = "primary"

/** Where a copy/move target picker starts: the last copy target if still usable, else [currentPath]. */
fun copyTargetStart(context: Context, copying: Boolean, currentPath: String): String =
    context.getConfig().lastCopyPath
        .takeIf { it.isNotEmpty() && File(it).isDirectory && (copying || !isPathInHiddenFolder(it)) }
        ?: currentPath

/** The display name the owning provider reports for [uri], or null. */
fun displayNameOf(context: Context, uri: Uri): String? =
    firstValue(context, uri, "_display_name") { c, ix -> c.getString(ix) }

/** A URI other apps can open: content URIs as they are, paths via [getFilePublicUri]. */
fun ensurePublicUri(context: Context, pathOrUri: String): Uri {
    val uri = Uri.parse(pathOrUri)
    if (uri.scheme == "content") return uri
    // Paths starting with "/" are used as-is, because Uri.parse would treat characters like '#' or
    // '?' in a path as fragment or query.
    val path = if (pathOrUri.startsWith("/")) pathOrUri else uri.path ?: ""
    return getFilePublicUri(context, File(path))
}

/** A content URI for the file: the vault's share URI, else MediaStore's, else our FileProvider's. */
fun getFilePublicUri(context: Context, file: File): Uri =
    VaultSessions.shareUriFor(context, file)
        ?: mediaStoreUri(context, file.absolutePath)
        ?: FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file)

fun getInternalStorage(context: Context): String = StorageVolumes.INSTANCE.internalPath

fun getRemovableStorage(context: Context): String = StorageVolumes.INSTANCE.removablePath(context)

/** True if [path] is [folder] itself or (on a path-segment boundary) one of its descendants. */
fun isInside(path: String, folder: String): Boolean {
    val f = folder.trimEnd('/')
    // An empty folder (e.g. "/" trimmed to "") contains every path. The "$f/" check keeps "/a/bc"
    // from counting as inside "/a/b".
    return path == f || path.startsWith("$f/") || f.isEmpty()
}

fun isOnRemovableStorage(context: Context, path: String): Boolean {
    val removable = getRemovableStorage(context)
    // An empty removable path means there is no SD card. Without this check, isInside("", ...)
    // would match every path.
    return removable.isNotEmpty() && isInside(path, removable)
}

/** Last-modified times (in millis) that MediaStore has for the direct children of [folder], keyed by path. */
fun mediaStoreModifiedTimes(context: Context, folder: String): Map<String, Long> {
    val prefix = folder.trimEnd('/') + "/"
    val times = HashMap<String, Long>()
    try {
        context.contentResolver.query(
            MediaStore.Files.getContentUri("external"), arrayOf("_data", "date_modified"),
            "_data LIKE ?", arrayOf(prefix + "%"), null
        )?.use { c ->
            val dataIx = c.getColumnIndexOrThrow("_data")
            val modifiedIx = c.getColumnIndexOrThrow("date_modified")
            while (c.moveToNext()) {
                val path = c.getString(dataIx)
                if (path != null) {
                    // date_modified is in seconds; skip entries in subfolders
                    val modified = c.getLong(modifiedIx)
                    // The indexOf check keeps only direct children: a slash after the prefix means
                    // a subfolder entry, so for prefix "/a/" the path "/a/b/c" is skipped. Zero or
                    // negative times are dropped as unknown.
                    if (modified > 0L && path.indexOf('/', prefix.length) < 0) {
                        // Seconds become millis, so 1700 becomes 1700000.
                        times[path] = modified * MILLIS_PER_SECOND
                    }
                }
            }
        }
    } catch (_: Exception) {
    }
    return times
}

/** A live content URI for the file, or null if it isn't in MediaStore (yet). */
private fun mediaStoreUri(context: Context, path: String): Uri? {
    val base = when {
        isImageFast(path) -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        isVideoFast(path) -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        else -> MediaStore.Files.getContentUri("external")
    }
    // The same _ID and DATA column names are used for images, videos and files.
    val id = firstValue(context, base, MediaStore.Images.ImageColumns._ID,
        "${MediaStore.Images.ImageColumns.DATA} = ?", arrayOf(path)) { c, ix -> c.getLong(ix) }
    return id?.let { Uri.withAppendedPath(base, it.toString()) }
}

/**
 * The file's on-disk path: the path of a file URI, the mapped path of an external-storage document,
 * else the `_data` column the provider reports (or null).
 */
fun filePathOf(context: Context, uri: Uri): String? = when {
    uri.scheme == "file" -> uri.path
    uri.authority == EXTERNAL_STORAGE_AUTHORITY && DocumentsContract.isDocumentUri(context, uri) -> {
        val docId = DocumentsContract.getDocumentId(uri)
        // A docId such as "primary:DCIM/x" splits into type "primary" and "DCIM/x". Without a
        // colon the whole id is the type and the relative path is empty.
        val type = docId.substringBefore(':', docId)
        val relativePath = docId.substringAfter(':', "")
        // The primary volume maps to internal storage; any other volume id maps to
        // "/storage/<id>".
        if (type.equals(PRIMARY_STORAGE_ID, ignoreCase = true))
            "${getInternalStorage(context)}/$relativePath"
        else
            "/storage/$type/$relativePath"
    }
    else -> firstValue(context, uri, MediaStore.Images.ImageColumns.DATA) { c, ix -> c.getString(ix) }
}

/** MIME type for [uri]: from its path, else from the owning provider, else empty. */
fun mimeTypeOf(context: Context, uri: Uri): String {
    // Path-based detection comes first. An empty result falls through to the provider, and a
    // provider error gives "".
    uri.path?.getMimeType()?.takeIf { it.isNotEmpty() }?.let { return it }
    return runCatching { context.contentResolver.getType(uri) }.getOrNull().orEmpty()
}

/** Whether [path] lies outside both internal and removable storage. */
fun needsRoot(context: Context, path: String): Boolean =
    !isInside(path, getInternalStorage(context)) && !isOnRemovableStorage(context, path)

/** Media-scan each of [paths], then run [onScanned] once they're all done. */
fun rescanPaths(context: Context, paths: List<String>, onScanned: (() -> Unit)? = null) {
    // With no paths the scanner would never call back, so onScanned runs here directly.
    if (paths.isEmpty()) { onScanned?.invoke(); return }
    var left = paths.size
    // The callback fires once per path, so the counter reaches zero after the last one. If some
    // path never reports back, onScanned is never called.
    MediaScannerConnection.scanFile(context.applicationContext, paths.toTypedArray(), null) { _, _ ->
        if (--left == 0) onScanned?.invoke()
    }
}

/** Read one column from the first row of a query against [uri]; null if absent or on any error. */
private fun <T> firstValue(
    context: Context, uri: Uri, column: String, selection: String? = null, selectionArgs: Array<String>? = null,
    read: (Cursor, Int) -> T
): T? = try {
    context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)?.use { c ->
        val ix = c.getColumnIndex(column)
        // Null is returned for a missing column, an empty cursor or a SQL NULL, so callers never
        // read an absent value.
        if (ix >= 0 && c.moveToFirst() && !c.isNull(ix)) read(c, ix) else null
    }
} catch (_: Exception) { null }

private val RESTRICTED_FOLDERS = listOf("Android/data", "Android/obb")

/** True if [path] lies inside a restricted folder of its volume. */
fun isRestrictedFolder(context: Context, path: String): Boolean = restrictedFolderOf(context, path) != null

/** The restricted folder [path] is inside of ("Android/data" or "Android/obb"), or null if it isn't. */
private fun restrictedFolderOf(context: Context, path: String): String? {
    val root = volumeRoot(path, context)
    // Paths outside internal and removable storage resolve to "/" and have no restricted folder.
    if (root == "/") return null
    return RESTRICTED_FOLDERS.firstOrNull { isInside(path, "$root/$it") }
}

/**
 * The SAF `buildDocumentUriUsingTree` URI for the restricted folder of [path]'s volume
 * (Android/data unless [path] is inside another one).
 */
fun restrictedFolderUri(context: Context, path: String): Uri {
    val root = volumeRoot(path, context).trimEnd('/')
    // Paths outside both restricted folders fall back to Android/data.
    val folder = restrictedFolderOf(context, path) ?: RESTRICTED_FOLDERS.first()
    // The SAF volume id is "primary" for internal storage and the last path segment of the SD card
    // root otherwise, e.g. "/storage/1234-ABCD" gives "1234-ABCD".
    val volume = if (root == getInternalStorage(context)) PRIMARY_STORAGE_ID else root.substringAfterLast('/')
    return DocumentsContract.buildDocumentUriUsingTree(
        DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_AUTHORITY, "$volume:"),
        "$volume:$folder"
    )
}

/** The top of the storage volume that [path] falls on ("/", internal storage, or the SD card). */
fun volumeRoot(path: String, context: Context): String = when {
    isInside(path, getInternalStorage(context)) -> getInternalStorage(context)
    isOnRemovableStorage(context, path) -> getRemovableStorage(context)
    else -> "/"
}

/** The human-readable name of the volume whose root is [path]. */
fun volumeName(context: Context, path: String): String {
    val resId = when (path) {
        "/" -> R.string.root
        getInternalStorage(context) -> R.string.internal
        else -> R.string.sd_card
    }
    return context.getString(resId)
}

/** Render [path] with its volume's name in place of the volume root, e.g. "SD card/DCIM". */
fun displayPath(context: Context, path: String): String {
    val root = volumeRoot(path, context)
    // For root "/storage/X" and path "/storage/X/DCIM/" this yields the SD card name followed by
    // "/DCIM". A path on "/" keeps its leading slash because the trimmed root is empty.
    return volumeName(context, root) + path.trimEnd('/').removePrefix(root.trimEnd('/'))
}
