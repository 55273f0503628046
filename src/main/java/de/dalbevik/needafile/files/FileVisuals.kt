/*
 * Turns file entries into what a list or grid shows: icons with thumbnails, and summary, date and
 * type texts. FileIcon chooses a selection mark, a folder symbol or FileTypeImage. FileTypeImage
 * and rememberAppIcon first read ThumbnailCache under a key built from path, modified time, size
 * and pixel step. On a miss they launch loadThumbnail, which decodes on the IO dispatcher and
 * stores the result under that key. hasThumbnail decides whether any load starts, and
 * forgetThumbnails (ThumbnailForgetting.kt) removes cached entries by path prefix. The text helpers treat a negative size
 * or a modified time of zero or less as unknown and leave it out.
 */
package de.dalbevik.needafile.files

import android.content.Context
import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PictureAsPdf
import androidx.compose.material.icons.outlined.Slideshow
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.SelectionMark
import de.dalbevik.needafile.R
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.formatDate
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.isImageFast
import de.dalbevik.needafile.core.isVideoFast
import de.dalbevik.needafile.core.mimeType
import de.dalbevik.needafile.core.timePattern
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.vault.isVaultPath
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.Locale

/** Largest vault image, in bytes, that still gets a thumbnail - see [hasThumbnail]. */
private const val MAX_VAULT_IMAGE_PREVIEW = 40L * 1024 * 1024

/** Largest vault video, in bytes, that still gets a thumbnail - see [hasThumbnail]. */
private const val MAX_VAULT_VIDEO_PREVIEW = 150L * 1024 * 1024

private const val THUMBNAIL_MEMORY_SHARE = 8

/**
 * typeIcon checks these sets against the lowercased extension, so every entry must be written in
 * lowercase to ever match.
 */
private val SPREADSHEETS = setOf("xls", "xlsx", "ods", "csv", "tsv")
private val PRESENTATIONS = setOf("ppt", "pptx", "odp", "key")
private val DOCUMENTS = setOf("doc", "docx", "odt", "rtf", "epub", "md")
private val CODE = setOf(
	"kt", "java", "js", "ts", "py", "c", "cpp", "h", "sh",
	"json", "xml", "html", "css", "yml", "yaml", "gradle", "kts",
)
private val ARCHIVES = setOf("zip", "7z", "rar", "tar", "gz", "tgz", "bz2", "xz", "zst", "jar")

/** Icon size above which the symbol gets the wider inset of [symbolInset]. */
private val LIST_ICON_LIMIT = 80.dp
/**
 * Requested sizes are rounded up to one of these pixel steps, so a file gets only a few cache keys
 * however many icon sizes the screens use.
 */
private val THUMBNAIL_SIZES = intArrayOf(160, 320, 640, 1080)

/** Symbol padding within an icon: a fifth of it above [LIST_ICON_LIMIT], a tenth otherwise. */
private fun symbolInset(size: Dp): Dp = size / (if (size > LIST_ICON_LIMIT) 5f else 10f)

/**
 * A name without a dot gives an empty extension, while ".gitignore" gives "gitignore".
 */
private fun extension(name: String) = name.substringAfterLast('.', "").lowercase(Locale.getDefault())

/**
 * The icon for [entry] at [size], clipped to [shape]: a selection mark when [selected], the folder
 * symbol for a directory, otherwise its thumbnail or type symbol tinted with [tint].
 */
@Composable
fun FileIcon(
	entry: FileEntry,
	selected: Boolean,
	size: Dp,
	shape: Shape,
	modifier: Modifier = Modifier,
	tint: Color? = null,
) {
	// The clip wraps all three branches, so a thumbnail cropped to fill the box also takes the
	// shape's outline.
	Box(modifier.size(size).clip(shape), contentAlignment = Alignment.Center) {
		if (selected)
			SelectionMark(Modifier.fillMaxSize())
		else if (entry.isDirectory)
			Icon(FolderIcon, null, Modifier.fillMaxSize().padding(symbolInset(size)), folderColor())
		else
			FileTypeImage(entry, size, tint)
	}
}

/**
 * Shows the entry's thumbnail once it is cached or loaded, and the type symbol until then or when
 * no thumbnail exists.
 */
@Composable
private fun FileTypeImage(entry: FileEntry, size: Dp, tint: Color?) {
	val context = LocalContext.current
	val thumbnailSize = thumbnailSizePx(size)
	val cacheKey = thumbnailKey(entry, thumbnailSize)
	// Keyed on cacheKey, so a new path, modified time, size or density starts from that key's
	// cached bitmap instead of keeping the old one.
	var thumbnail by remember(cacheKey) { mutableStateOf(ThumbnailCache.INSTANCE.get(cacheKey)) }
	if (hasThumbnail(entry)) {
		// Runs only for entries that get a thumbnail. The null check skips loading after a cache
		// hit, and the effect restarts whenever cacheKey changes.
		LaunchedEffect(cacheKey) {
			if (thumbnail == null)
				thumbnail = loadThumbnail(context, entry, cacheKey, thumbnailSize)
		}
	}
	val image = thumbnail
	if (image != null)
		Image(bitmap = image, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
	else {
		// This symbol shows while a load runs, when it returns null, and for every entry without a
		// thumbnail.
		val icon = remember(entry.name) { typeIcon(entry.name) }
		val color = tint ?: MaterialTheme.colorScheme.secondary
		Icon(icon, null, Modifier.fillMaxSize().padding(symbolInset(size)), color)
	}
}

/**
 * [calendar]'s date in the configured date format, or in the system's short date format when the
 * configured one spells out month names.
 */
fun columnDate(context: Context, calendar: Calendar): String {
	val format = context.config.dateFormat
	// The check also matches "MMMM". A configured "dd MMM yyyy" therefore falls back to the
	// system's short numeric date.
	return if ("MMM" in format) DateFormat.getDateFormat(context).format(calendar.time)
	else DateFormat.format(format, calendar).toString()
}

/**
 * The summary of [entry]. For a file it's its size and modified date, as far as known; for a folder
 * it's the child count, or blank for a virtual path.
 */
fun describeItem(context: Context, entry: FileEntry): String =
	if (entry.isDirectory)
		if (entry.path.isVirtualPath)
			""
		else
			context.resources.getQuantityString(R.plurals.items, entry.children, entry.children)
	else {
		// Unknown values are dropped. With both parts left they are joined by the size_and_date
		// string, with one it stands alone, and with none the result is empty.
		val parts = listOfNotNull(
			entry.size.takeIf { it >= 0L }?.formatSize(),
			entry.modified.takeIf { it > 0L }?.formatDate(context),
		)
		if (parts.size == 2)
			context.getString(R.string.size_and_date, parts[0], parts[1])
		else
			parts.firstOrNull().orEmpty()
	}

/**
 * Just the size (for a file) or the child count (for a folder) of [entry], without the modified date.
 */
fun describeItemShort(context: Context, entry: FileEntry): String =
	if (entry.isDirectory)
		if (entry.path.isVirtualPath)
			""
		else
			context.resources.getQuantityString(R.plurals.items, entry.children, entry.children)
	else
		entry.size.takeIf { it >= 0L }?.formatSize().orEmpty()

/**
 * The detail columns for [entry]: its short description, its modified date (with the time if
 * [withTime]) and its type - the upper-cased extension for a file, the localized word for a folder.
 */
fun detailColumns(context: Context, entry: FileEntry, withTime: Boolean): DetailColumns {
	val date = entry.modified.takeIf { it > 0L }?.let { millis ->
		val calendar = Calendar.getInstance(Locale.ENGLISH).apply { timeInMillis = millis }
		var date = columnDate(context = context, calendar = calendar)
		if (withTime)
			date += ", " + DateFormat.format(timePattern(context), calendar)
		date
	}.orEmpty()
	return DetailColumns(
		describeItemShort(context, entry),
		date,
		if (entry.isDirectory) {
			context.getString(R.string.folder)
		} else {
			val ext = entry.name.substringAfterLast('.', "")
			// A name without a dot, or one ending in a dot, shows an en dash. "notes.txt" gives
			// "TXT" and ".bashrc" gives "BASHRC".
			if (ext.isNotEmpty() && ext.length < entry.name.length) ext.uppercase(Locale.getDefault()) else "\u2013"
		}
	)
}

/**
 * Whether [entry] gets a thumbnail: vault images and videos up to their size limits, and outside the
 * vault and virtual paths any image, video or APK.
 */
fun hasThumbnail(entry: FileEntry): Boolean {
	// The ranges start at 0, so a vault file of unknown (negative) size never gets a thumbnail. A
	// 41,943,041-byte image is one byte over the image limit.
	if (entry.path.isVaultPath) {
		if (entry.path.isImageFast && entry.size in 0L..MAX_VAULT_IMAGE_PREVIEW)
			return true
		if (entry.path.isVideoFast && entry.size in 0L..MAX_VAULT_VIDEO_PREVIEW)
			return true
		return false
	}
	if (entry.path.isVirtualPath)
		return false
	return entry.path.isImageFast || entry.path.isVideoFast || entry.path.endsWith(".apk", ignoreCase = true)
}

/** The icon of the APK [entry], loaded and cached like a thumbnail; null for anything else or while it loads. */
@Composable
@JvmName("rememberAppIcon_ziNgDLE")
fun rememberAppIcon(entry: FileEntry, size: Dp): ImageBitmap? {
	val context = LocalContext.current
	// Going through hasThumbnail means an APK inside the vault or on a virtual path gets no icon.
	val apk = !entry.isDirectory && entry.path.endsWith(".apk", ignoreCase = true) && hasThumbnail(entry)
	val thumbnailSize = thumbnailSizePx(size)
	val cacheKey = thumbnailKey(entry, thumbnailSize)
	// Also keyed on apk, so an entry that stops being an APK drops a previously loaded icon.
	var icon by remember(cacheKey, apk) { mutableStateOf(if (apk) ThumbnailCache.INSTANCE.get(cacheKey) else null) }
	if (apk)
		LaunchedEffect(cacheKey) {
			if (icon == null)
				icon = loadThumbnail(context, entry, cacheKey, thumbnailSize)
		}
	return icon
}

/** Cache key for [entry]'s thumbnail at [thumbnailSize]. */
private fun thumbnailKey(entry: FileEntry, thumbnailSize: Int): String =
	"${entry.path}:${entry.modified}:${entry.size}:$thumbnailSize"

/** The smallest thumbnail step covering [size] in pixels, or the largest one. */
@Composable
private fun thumbnailSizePx(size: Dp): Int {
	val requested = with(LocalDensity.current) { size.roundToPx() }
	// For example, 100dp at density 2 is 200px, which picks 320. 500dp at density 3 is 1500px,
	// which exceeds every step and gets 1080.
	return THUMBNAIL_SIZES.firstOrNull { it >= requested } ?: THUMBNAIL_SIZES.last()
}

private suspend fun loadThumbnail(context: Context, entry: FileEntry, cacheKey: String, thumbnailSize: Int): ImageBitmap? {
	// Vault entries and plain paths decode through different loaders, both off the main thread. A
	// null bitmap returns without caching, so a later composition tries again.
	val bitmap = withContext(Dispatchers.IO) {
		if (entry.path.isVaultPath)
			context.loadVaultThumbnailBitmap(entry, thumbnailSize)
		else
			context.loadThumbnailBitmap(entry.path, thumbnailSize)
	} ?: return null
	val image = bitmap.asImageBitmap()
	// Storing under the full key lets FileTypeImage and rememberAppIcon share one decoded bitmap
	// when they ask for the same step.
	ThumbnailCache.INSTANCE.put(cacheKey, image)
	return image
}

/** The symbol for a file named [name], chosen by its extension or else by its MIME type. */
fun typeIcon(name: String): ImageVector {
	// The extension sets come before the MIME lookup, so "csv" gets SpreadsheetIcon even though
	// its MIME type would start with "text".
	val ext = extension(name)
	if (ext == "pdf") return Icons.Outlined.PictureAsPdf
	if (ext == "apk") return ApkIcon
	if (ext in SPREADSHEETS) return SpreadsheetIcon
	if (ext in PRESENTATIONS) return Icons.Outlined.Slideshow
	if (ext in CODE) return CodeIcon
	if (ext in ARCHIVES) return ArchiveIcon
	val mime = name.mimeType
	when (mime.substringBefore('/')) {
		"image" -> return ImageIcon
		"video" -> return VideoIcon
		"audio" -> return AudioIcon
		"text"  -> return TextIcon
	}
	// Document extensions only reach this point when their MIME type matched none of the four
	// families above.
	if (ext in DOCUMENTS) return TextIcon
	return FileIcon
}
