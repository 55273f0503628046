/*
 * Shows images full screen. The screen looks up the starting image and, unless limited to one
 * image, its folder siblings off the main thread, then hands the list to a pager. Each page
 * decrypts a vault image before showing it with pinch and double-tap zoom. The pager keeps, per
 * image key, the viewable form each page reports, and its file actions wait on that form. An edit
 * moves the focus to the saved path and raises a counter, which reloads the list and rebuilds the
 * pager; delete and copy run on the IO dispatcher and report failures as errors.
 */
package de.dalbevik.needafile.viewer.image

import android.app.Activity
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.ContentCopy
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import de.dalbevik.needafile.R
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.formatDate
import de.dalbevik.needafile.core.formatSize
import de.dalbevik.needafile.core.getInternalStorage
import de.dalbevik.needafile.core.getMimeType
import de.dalbevik.needafile.core.rescanPaths
import de.dalbevik.needafile.core.showError
import de.dalbevik.needafile.core.toast
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.vault.VaultSessions
import de.dalbevik.needafile.vault.vaultLocation
import de.dalbevik.needafile.viewer.ViewerActions
import de.dalbevik.needafile.viewer.image.edit.ImageEditorActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Largest zoom a pinch reaches; a double tap zooms to [DOUBLE_TAP_ZOOM]. */
private const val MAX_ZOOM = 8f
/**
 * A double tap jumps straight from rest to this zoom, and a second double tap goes back to 1.
 */
private const val DOUBLE_TAP_ZOOM = 3f

/**
 * The viewer of one image and, unless [singleImage], the other images of its folder to page through. [onImageShown]
 * hears the path of the image in front.
 */
@Composable
internal fun ImageViewerScreen(activity: BaseActivity, focusUri: Uri, singleImage: Boolean, onImageShown: (String?) -> Unit) {
    // The image to start on; after an edit saved as a copy, the copy.
    val focus = rememberSaveable { mutableStateOf<String?>(focusUri.toString()) }
    // Keyed on focus.value, so setting the focus after an edit reruns the lookup. Until the lookup
    // finishes the value is null and the spinner below shows.
    val found by produceState<Pair<List<ViewerImage>, Int>?>(null, focus.value) {
        value = withContext(Dispatchers.IO) {
            // With no start image the result is an empty list, which closes the screen further
            // down.
            val start = activity.imageViewerStart(focus) ?: return@withContext emptyList<ViewerImage>() to 0
            // With singleImage set, or for an image without a file path, no siblings are listed
            // and only the start image is paged.
            val siblings = start.path?.takeUnless { singleImage }?.let { path ->
                val parent = File(path).parent.orEmpty()
                // The folder's images are put in the folder's sort order, then each is rebuilt
                // from its path alone.
                ViewerImages.INSTANCE.sortLikeFolder(activity, parent, activity.imageViewerFound(path))
                    .map { ViewerImages.INSTANCE.fromPath(it.path) }
            }.orEmpty()
            // The image itself is shown even when its folder's listing leaves it out.
            val images = siblings.takeIf { list -> list.any { it.path == start.path } } ?: listOf(start)
            // The start index is looked up by key; a missing key gives 0 instead of -1, so the
            // pager still gets a valid page. Example: the list [a, b, c] with start b gives (list,
            // 1).
            images to images.indexOfFirst { it.key == start.key }.coerceAtLeast(0)
        }
    }
    // While loading, this composition ends early by returning the Box call; that works because the
    // Box returns Unit, like this function.
    val (images, initial) = found ?: return Box(Modifier.fillMaxSize().background(Color.Black), Alignment.Center) {
        CircularProgressIndicator()
    }
    // An empty result closes the activity instead of showing an empty pager.
    if (images.isEmpty()) return activity.finish()
    // Deletions shrink this copy of the list. Because remember is keyed on images, a reloaded list
    // replaces it.
    var shown by remember(images) { mutableStateOf(images) }
    // Each edit, and the new list it brings, starts the pager over on the saved image (an overwritten one too).
    var edits by remember { mutableIntStateOf(0) }
    // Keying on found and edits throws away the pager and its state after each edit, so
    // initialIndex is read again. Without edits, an image saved over the same path leaves focus
    // and found unchanged, and the old pager would stay.
    key(found, edits) {
        ImagePager(
            activity,
            images = shown,
            initialIndex = initial,
            allowCopy = false,
            onImageShown = onImageShown,
            onDeleted = { image ->
                shown = shown - image
                if (shown.isEmpty()) activity.finish()
            },
        ) { edited ->
            // Coil caches an image under its path alone: dropped, so an image saved over its original loads anew.
            ViewerImages.INSTANCE.loader(activity).memoryCache?.clear()
            // Changing the focus reruns the lookup above, so an image saved under a new path
            // becomes the start page.
            focus.value = Uri.fromFile(File(edited)).toString()
            // Raised even when the focus stays the same, which forces the key block to rebuild.
            edits++
        }
    }
}

/**
 * Pages through [images], starting at [initialIndex]: each zooms by pinch or double tap, and can be edited, shared,
 * described, deleted and, with [allowCopy], copied out to the last copy folder. Vault images are decrypted for
 * viewing first. [onEdited] hears the path an edit was saved under.
 */
@Composable
internal fun ImagePager(
    activity: BaseActivity,
    images: List<ViewerImage>,
    initialIndex: Int,
    allowCopy: Boolean,
    onImageShown: (String?) -> Unit,
    onDeleted: (ViewerImage) -> Unit,
    onEdited: (String) -> Unit,
) {
    // The page count is read through the lambda, so a deleted image shrinks the pager on the next
    // composition.
    val pager = rememberPagerState(initialIndex) { images.size }
    // The viewable form of each page, once a vault image has been decrypted.
    val viewable = remember(images) { mutableStateOf(mapOf<String, ViewerImage>()) }
    var infoShown by remember { mutableStateOf(false) }
    var askDelete by remember { mutableStateOf<ViewerImage?>(null) }
    val scope = rememberCoroutineScope()
    // After a deletion, currentPage can briefly point past the shrunken list, so it is clamped to
    // lastIndex. On an empty list lastIndex is -1 and getOrNull gives null.
    val page = images.getOrNull(pager.currentPage.coerceAtMost(images.lastIndex))
    // A vault image is reported by its path inside the vault, any other image by its file path,
    // which may be null.
    LaunchedEffect(page) { page?.let { onImageShown(it.vault?.vaultPath ?: it.path) } }
    // Only a successful editor result that carries the saved path reaches onEdited; a cancel or a
    // result without the extra is ignored.
    val editor = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) result.data?.getStringExtra(ImageEditorActivity.RESULT_PATH)?.let(onEdited)
    }

    Box(Modifier.fillMaxSize().background(Color.Black)) {
        // Pages are keyed by image key, so after a deletion each remaining page keeps its own
        // decryption and zoom state.
        HorizontalPager(pager, Modifier.fillMaxSize(), key = { images[it].key }) { index ->
            PagerImage(activity, images[index]) { ready -> viewable.value += images[index].key to ready }
        }
        // This stays null until the current page has reported its viewable form, and every file
        // action waits on it.
        val image = page?.let { viewable.value[it.key] }
        // A vault image counts as a copy: it gets no edit button, and the flag is passed on for
        // its facts and details.
        val isCopy = page?.vault != null
        Row(
            Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.5f)).padding(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = activity::finish) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.go_back), tint = Color.White)
            }
            Column(Modifier.weight(1f)) {
                Text(page?.name.orEmpty(), color = Color.White, style = MaterialTheme.typography.titleMedium, maxLines = 1)
                // Recomputed off the main thread whenever the viewable image changes; the line
                // stays hidden until the text arrives.
                val facts by produceState<String?>(null, image) {
                    value = image?.let { withContext(Dispatchers.IO) { activity.imagePagerFacts(page, it, isCopy) } }
                }
                facts?.let { Text(it, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall) }
            }
        }
        Column(Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(Color.Black.copy(alpha = 0.5f))) {
            // The panel needs both the page and its viewable form, so while a vault image decrypts
            // nothing is listed even with info on.
            if (infoShown && page != null && image != null) {
                // Starts empty and refills on the IO dispatcher for each new viewable image.
                val details by produceState(emptyList<Pair<String, String>>(), image) {
                    value = withContext(Dispatchers.IO) { activity.imagePagerDetails(image, page, isCopy) }
                }
                for ((label, value) in details) {
                    Row(Modifier.padding(horizontal = 16.dp, vertical = 4.dp)) {
                        Text(label, Modifier.weight(0.3f), Color.White.copy(alpha = 0.7f))
                        Text(value, Modifier.weight(0.7f), Color.White)
                    }
                }
            }
            Row(Modifier.fillMaxWidth().padding(8.dp), horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceEvenly) {
                // A local composable so that every button shares the tint and label lookup. By
                // default a button is enabled only once the viewable image is ready.
                @Composable
                fun action(icon: androidx.compose.ui.graphics.vector.ImageVector, label: Int, enabled: Boolean = image != null, onClick: () -> Unit) =
                    IconButton(onClick = onClick, enabled = enabled) { Icon(icon, stringResource(label), tint = Color.White) }
                // The editor gets the viewable image, and its result comes back through the
                // launcher above.
                if (!isCopy) action(Icons.Outlined.Edit, R.string.edit) { image?.let { editor.launch(ImageEditorActivity.intent(activity, it)) } }
                action(Icons.Outlined.Share, R.string.share) {
                    image?.let { ViewerActions.share(activity, it.path, it.uri, getMimeType(it.name).ifEmpty { "image/*" }) }
                }
                action(Icons.Outlined.Info, R.string.info_short) { infoShown = !infoShown }
                // Copies the viewable file, which for a vault image is the decrypted copy made by
                // its page.
                if (allowCopy) action(Icons.Outlined.ContentCopy, R.string.copy_to) { image?.path?.let { copyOut(activity, it, scope) } }
                // Shown only when there is a vault entry or a file path to delete. It is always
                // enabled, even before decryption, because it acts on the page and not on its
                // viewable form.
                if (page?.vault != null || page?.path != null) action(Icons.Outlined.Delete, R.string.delete, true) { askDelete = page }
            }
        }
    }
    // The image to delete is held apart from the current page, so swiping while the dialog is open
    // does not change the target.
    askDelete?.let { doomed ->
        AlertDialog(
            onDismissRequest = { askDelete = null },
            confirmButton = {
                TextButton({
                    // Cleared before the work starts, so the dialog closes at once and cannot be
                    // confirmed twice.
                    askDelete = null
                    scope.launch {
                        // A failure from the vault or from the file deletion ends up in onFailure
                        // and is shown as an error; onDeleted runs only after success.
                        runCatching { withContext(Dispatchers.IO) { delete(activity, doomed) } }
                            .onSuccess { onDeleted(doomed) }
                            .onFailure { activity.showError(describeError(activity, it)) }
                    }
                }) { Text(stringResource(R.string.delete)) }
            },
            dismissButton = { TextButton({ askDelete = null }) { Text(stringResource(R.string.cancel)) } },
            text = { Text(stringResource(R.string.deletion_confirmation, doomed.name)) },
        )
    }
}

/** One page: the image, zoomable, after decrypting it when it lies in a vault; [onReady] gets its viewable form. */
@Composable
private fun PagerImage(activity: BaseActivity, image: ViewerImage, onReady: (ViewerImage) -> Unit) {
    // Handed to vaultImageFile, and read by the progress bar while a vault image is prepared.
    val progress = remember { mutableFloatStateOf(0f) }
    // Starts as the image itself when it is not in a vault, so ordinary images show at once; a
    // vault image starts as null and waits.
    val ready by produceState<ViewerImage?>(image.takeIf { it.vault == null }, image) {
        val entry = image.vault ?: return@produceState
        // On success the page becomes a copy of the image that points at the decrypted file. On
        // failure it stays null and the progress bar remains.
        value = runCatching {
            val copy = withContext(Dispatchers.IO) { vaultImageFile(activity, entry, progress, this@produceState) }
            image.copy(path = copy.path, uri = Uri.fromFile(copy))
        }.onFailure {
            // A cancellation, for example when the page leaves composition during decryption, is
            // not shown as an error.
            if (it !is kotlinx.coroutines.CancellationException) activity.showError(describeError(activity, it))
        }.getOrNull()
    }
    // Reports the viewable form upward once it exists, which enables the pager's actions for this
    // page.
    LaunchedEffect(ready) { ready?.let(onReady) }
    val shown = ready ?: return Box(Modifier.fillMaxSize(), Alignment.Center) {
        LinearProgressIndicator({ progress.floatValue })
    }
    // Zoom and pan belong to each page, so a page opens unzoomed and keeps its own state while it
    // stays composed.
    val zoom = remember { mutableFloatStateOf(1f) }
    val offset = remember { mutableStateOf(Offset.Zero) }
    AsyncImage(
        shown.model,
        shown.name,
        ViewerImages.INSTANCE.loader(activity),
        Modifier.fillMaxSize().zoomable(zoom, offset),
        contentScale = ContentScale.Fit,
    )
}

/** Pinch to zoom and, once zoomed, drag to pan; a double tap zooms in or back out. At rest it leaves drags to the pager. */
private fun Modifier.zoomable(zoom: androidx.compose.runtime.MutableFloatState, offset: MutableState<Offset>): Modifier =
    pointerInput(Unit) {
        // Runs in its own pointerInput beside the pinch handler below. A double tap toggles
        // between rest and DOUBLE_TAP_ZOOM and recenters the image.
        detectTapGestures(onDoubleTap = {
            zoom.floatValue = if (zoom.floatValue > 1f) 1f else DOUBLE_TAP_ZOOM
            offset.value = Offset.Zero
        })
    }.pointerInput(Unit) {
        awaitEachGesture {
            // With requireUnconsumed false, a gesture still starts when another handler, such as
            // the tap detector, has consumed the down.
            awaitFirstDown(requireUnconsumed = false)
            do {
                val event = awaitPointerEvent()
                // Only events with more than one finger, or any event while zoomed in, are
                // handled. A one-finger drag at rest stays unconsumed, so the pager can swipe.
                if (event.changes.size > 1 || zoom.floatValue > 1f) {
                    // The zoom is multiplied by the event's pinch factor and kept within
                    // 1..MAX_ZOOM. For example, 2 times a factor of 1.5 gives 3, while 6 times 2
                    // stops at 8.
                    zoom.floatValue = (zoom.floatValue * event.calculateZoom()).coerceIn(1f, MAX_ZOOM)
                    // Back at zoom 1 the pan is dropped so the image recenters; otherwise the
                    // fingers' movement is added to the offset.
                    offset.value = if (zoom.floatValue == 1f) Offset.Zero else offset.value + event.calculatePan()
                    // Consuming the moves keeps the pager from swiping while the image is zoomed
                    // or panned.
                    event.changes.forEach { if (it.positionChanged()) it.consume() }
                }
            } while (event.changes.any { it.pressed })
        }
    }.graphicsLayer {
        // Scaling and moving happen only in the draw layer, so layout is unchanged.
        scaleX = zoom.floatValue
        scaleY = zoom.floatValue
        translationX = offset.value.x
        translationY = offset.value.y
    }

/** Size and date of [image]: its file's size, and [lastModified] when known. */
internal fun BaseActivity.imageFacts(image: ViewerImage, lastModified: Long?): String? {
    // A file path gives the length directly. Otherwise the length is read from an asset descriptor
    // of the uri, and any failure gives null.
    val size = image.path?.let { File(it).length() }
        ?: runCatching { contentResolver.openAssetFileDescriptor(image.uri, "r")?.use { it.length } }.getOrNull()
    // Negative sizes are dropped. Size and date together are joined through the size_and_date
    // string, one part alone is returned as it is, and neither part gives null.
    return listOfNotNull(size?.takeIf { it >= 0 }?.let(::formatSize), lastModified?.let { formatDate(it, this) })
        .reduceOrNull { summary, part -> getString(R.string.size_and_date, summary, part) }
}

/** Resolution, type and, when given, the [path] of [image], as label and value. */
internal fun BaseActivity.imageDetails(image: ViewerImage, path: String?): List<Pair<String, String>> {
    // inJustDecodeBounds makes the decode fill in only the dimensions, without decoding any
    // pixels.
    val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // A failing read is ignored. The width and height then stay at their unset 0, and the check
    // below leaves the resolution row out.
    runCatching {
        if (image.path != null) BitmapFactory.decodeFile(image.path, bounds)
        else contentResolver.openInputStream(image.uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
    }
    // Each row is optional: resolution needs both sides positive, type needs a known MIME type and
    // path needs a given path. Missing rows are skipped.
    return listOfNotNull(
        (bounds.outWidth to bounds.outHeight).takeIf { it.first > 0 && it.second > 0 }
            ?.let { getString(R.string.resolution) to getString(R.string.resolution_value, it.first, it.second) },
        getMimeType(image.name).takeIf { it.isNotEmpty() }?.let { getString(R.string.file_type) to it },
        path?.let { getString(R.string.path) to it },
    )
}

/** Deletes [image]: a vault image in its vault, any other from its folder. */
private fun delete(activity: BaseActivity, image: ViewerImage) {
    // A vault image is deleted through the session of the vault its path lies in; the decrypted
    // copy's file is not touched here.
    val entry = image.vault
    if (entry != null) {
        VaultSessions.get(entry.vaultPath.vaultLocation).delete(listOf(entry.vaultPath))
    } else {
        // An image with neither a vault entry nor a path is left alone, and the caller treats that
        // as success.
        val path = image.path ?: return
        // A false return from File.delete becomes an IOException naming the path, so the caller
        // shows an error instead of removing the page.
        if (!File(path).delete()) throw java.io.IOException(path)
        // Runs only after the file was actually deleted.
        activity.rescanPaths(listOf(path))
    }
}

/** Copies the viewable file at [path] into the last copy folder (else Downloads) under a free name. */
private fun copyOut(activity: BaseActivity, path: String, scope: kotlinx.coroutines.CoroutineScope) {
    scope.launch {
        runCatching {
            withContext(Dispatchers.IO) {
                // The last copy folder is used only when it is set and is still a directory;
                // otherwise the copy goes to Downloads in internal storage.
                val folder = activity.config.lastCopyPath.takeIf { it.isNotEmpty() && File(it).isDirectory }
                    ?: "${getInternalStorage(activity)}/${android.os.Environment.DIRECTORY_DOWNLOADS}"
                val source = File(path)
                var target = File(folder, source.name)
                // Free names count up from 2. If photo.jpg exists, photo (2).jpg is tried, then
                // photo (3).jpg; a name without an extension gets no dot.
                var n = 2
                while (target.exists()) target = File(folder, "${source.nameWithoutExtension} ($n)${source.extension.takeIf { it.isNotEmpty() }?.let { ".$it" }.orEmpty()}").also { n++ }
                // copyTo does not overwrite by default, so a target that appeared in the meantime
                // throws, and that shows as an error.
                source.copyTo(target)
                activity.rescanPaths(listOf(target.path))
            }
        }.onSuccess { activity.toast(R.string.file_saved) }.onFailure { activity.showError(describeError(activity, it)) }
    }
}
