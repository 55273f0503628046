/*
 * Renders the editor's tool area and its controls for a shared EditorSession. Cropping runs
 * through a CropImageView that registers itself in the session when created or updated and is
 * removed on release. Drawing goes through a Compose canvas that records strokes in image pixels
 * and draws them scaled onto the fitted image. Moving the crop window, fixing an aspect, turning
 * or flipping all mark the crop as pending through cropTouched. Resize first commits pending work,
 * then opens a dialog whose width and height keep the working image's proportions.
 */
@file:JvmName("EditorToolsKt")

package de.dalbevik.needafile.viewer.image.edit

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.RotateLeft
import androidx.compose.material.icons.automirrored.outlined.RotateRight
import androidx.compose.material.icons.automirrored.outlined.Undo
import androidx.compose.material.icons.outlined.Colorize
import androidx.compose.material.icons.outlined.Flip
import androidx.compose.material.icons.outlined.PhotoSizeSelectLarge
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.canhub.cropper.CropImageView
import de.dalbevik.design.components.ChipRow
import de.dalbevik.design.components.ColorPicker
import de.dalbevik.design.components.ColorSwatch
import de.dalbevik.design.components.TabChip
import de.dalbevik.needafile.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Pen colours offered beside the custom one. */
private val DRAW_COLORS = listOf(
    Color(0xFFE53935), Color(0xFFFFB300), Color(0xFF43A047), Color(0xFF1E88E5), Color.White, Color.Black,
)

/** Brush sizes the slider spans, in dp of the screen. */
private val BRUSH_RANGE = 2f..48f

/** The crop tool: the working image in a crop view whose window follows the chosen aspect. */
@Composable
internal fun CropArea(session: EditorSession) {
    // These are read during composition and passed into update, so update works with this
    // composition's values.
    val bitmap = session.working
    val aspect = session.cropAspect
    AndroidView(
        factory = { createCropView(session, it) },
        modifier = Modifier.fillMaxSize(),
        onRelease = { releaseCropView(session, it) },
        update = {
            updateCropBitmap(bitmap, session, it)
            applyCropAspect(aspect, session, it)
        },
    )
}

/** A crop view for [session]; moving its window makes the crop pending. */
fun createCropView(session: EditorSession, context: Context): CropImageView =
    CropImageView(context).apply {
        // Fires once a drag of the window ends, and the crop then counts as pending.
        setOnSetCropOverlayReleasedListener { session.cropTouched = true }
        // Stored so that the tool buttons can turn and flip the view on screen.
        session.cropView = this
    }

/** Shows [bitmap] in [view], once per bitmap, so the window is kept across recompositions. */
fun updateCropBitmap(bitmap: Bitmap, session: EditorSession, view: CropImageView) {
    // Set again on every update, so the session points at the live view even after a released view
    // was replaced.
    session.cropView = view
    // The tag remembers the shown bitmap by identity; setting the same bitmap again would reset
    // the window on every recomposition.
    if (view.tag !== bitmap) {
        view.tag = bitmap
        view.setImageBitmap(bitmap)
    }
}

/** Fixes the window to [aspect] (ORIGINAL: the image's own), or frees it; a fixed window is a pending crop. */
fun applyCropAspect(aspect: CropAspect, session: EditorSession, view: CropImageView) {
    // ORIGINAL uses the working image's own size; for example, a 4000 by 3000 image gives a
    // 4000:3000 window.
    val wanted = when (aspect) {
        CropAspect.FREE -> null
        CropAspect.ORIGINAL -> session.working.width to session.working.height
        else -> aspect.x to aspect.y
    }
    // The view's ratio counts only while it is fixed. A match returns early, so recompositions do
    // not mark the crop again, and FREE matches a view that is not fixed.
    if (wanted == view.aspectRatio.takeIf { view.isFixAspectRatio }) return
    // Clearing a fixed aspect does not make the crop pending.
    if (wanted == null) {
        view.clearAspectRatio()
    } else {
        view.setAspectRatio(wanted.first, wanted.second)
        // A fixed window may already cut the image, so it counts as a pending crop.
        session.cropTouched = true
    }
}

/**
 * Clears the session's reference only while it still points at this view, so releasing an old view
 * does not drop a newer one.
 */
fun releaseCropView(session: EditorSession, view: CropImageView) {
    if (session.cropView === view) session.cropView = null
}

/** Commits what is pending, then asks for the new size, so the resize applies to the cropped image. */
fun commitCropResize(scope: CoroutineScope, session: EditorSession, showResize: MutableState<Boolean>) {
    // Ignored while the session is busy, so a second tap cannot start another commit.
    if (session.isBusy) return
    scope.launch {
        // The dialog opens only after commit returns, so it reads the size of the committed image.
        session.commit()
        showResize.value = true
    }
}

fun changeBrushSize(session: EditorSession, size: Float) {
    session.brushSize = size
}

fun pickDrawColor(session: EditorSession, color: Long) {
    // Turns the long back into the same Compose Color whose value was passed in.
    session.drawColor = Color(color.toULong())
}

/** Draws the strokes not yet baked, in image pixels shown [scale] times larger. */
fun drawToolOverlay(session: EditorSession, scale: Float, drawScope: DrawScope) {
    // Points are stored in image pixels. Multiplying by scale maps them onto the shown image, and
    // the caller has already moved the origin to the image's corner.
    for (line in session.strokes) {
        val path = Path()
        line.points.forEachIndexed { index, point ->
            if (index == 0) path.moveTo(point.x * scale, point.y * scale) else path.lineTo(point.x * scale, point.y * scale)
        }
        // A lone point gets a tiny segment, so a single tap still leaves a round dot.
        if (line.points.size == 1) path.lineTo(line.points[0].x * scale + 0.1f, line.points[0].y * scale)
        // The width is stored in image pixels too, so it scales with the points. Round caps and
        // joins smooth the polyline.
        drawScope.drawPath(path, line.color, style = Stroke(line.width * scale, cap = StrokeCap.Round, join = StrokeJoin.Round))
    }
}

/** The draw tool: the working image, on which a finger draws strokes in the pen's colour and size. */
@Composable
internal fun DrawArea(session: EditorSession) {
    val bitmap = session.working
    // Converted once per bitmap rather than on every draw.
    val image = remember(bitmap) { bitmap.asImageBitmap() }
    // The image fitted into the area: its scale and top-left corner.
    fun placement(size: Size): Pair<Float, Offset> {
        // The smaller ratio makes the whole image fit. For example, a 1000x500 area and a
        // 2000x2000 bitmap give scale 0.25, and the image is placed at (250, 0).
        val scale = minOf(size.width / bitmap.width, size.height / bitmap.height)
        return scale to Offset((size.width - bitmap.width * scale) / 2, (size.height - bitmap.height * scale) / 2)
    }
    Canvas(
        Modifier.fillMaxSize().pointerInput(session, bitmap) {
            // Touches are mapped into image pixels by subtracting the corner and dividing by
            // scale. The brush size goes from dp to screen pixels to image pixels, so a stroke
            // looks as thick as the slider shows. Drags extend the stroke that onDragStart has
            // just added.
            detectDragGestures(
                onDragStart = { start ->
                    val (scale, origin) = placement(Size(size.width.toFloat(), size.height.toFloat()))
                    val line = DrawnLine(session.drawColor, session.brushSize.dp.toPx() / scale)
                    line.points.add((start - origin) / scale)
                    session.strokes.add(line)
                },
                onDrag = { change, _ ->
                    val (scale, origin) = placement(Size(size.width.toFloat(), size.height.toFloat()))
                    session.strokes.lastOrNull()?.points?.add((change.position - origin) / scale)
                },
            )
        },
    ) {
        // The same placement as the touch mapping, so strokes line up with the image.
        val (scale, origin) = placement(size)
        drawImage(
            image,
            dstOffset = IntOffset(origin.x.roundToInt(), origin.y.roundToInt()),
            dstSize = IntSize((bitmap.width * scale).roundToInt(), (bitmap.height * scale).roundToInt()),
        )
        // Moving to the corner lets the overlay draw from the image's own origin.
        translate(origin.x, origin.y) { drawToolOverlay(session, scale, this) }
    }
}

@Composable
private fun ToolButton(icon: ImageVector, label: Int, enabled: Boolean = true, modifier: Modifier = Modifier, onClick: () -> Unit) {
    IconButton(onClick = onClick, enabled = enabled) {
        // The modifier goes on the icon, not on the button; the vertical flip uses it to show the
        // same icon turned by 90 degrees.
        Icon(icon, stringResource(label), modifier)
    }
}

/** The controls of the tool in use: aspect, turns, flips and resize for cropping; pen colour and size for drawing. */
@Composable
internal fun ToolPanel(session: EditorSession) {
    val scope = rememberCoroutineScope()
    // Kept as a state object instead of a delegate, so commitCropResize can set it after its
    // commit.
    val showResize = remember { mutableStateOf(false) }
    var showPicker by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        when (session.tool) {
            EditorTool.CROP -> {
                // The chips follow the enum's order, so the selected index is the current aspect's
                // ordinal.
                val aspects = CropAspect.values().toList()
                ChipRow(aspects, selectedIndex = session.cropAspect.ordinal) { aspect ->
                    val label = when (aspect) {
                        CropAspect.FREE -> stringResource(R.string.image_editor_aspect_free)
                        CropAspect.ORIGINAL -> stringResource(R.string.image_editor_aspect_original)
                        else -> "${aspect.x}:${aspect.y}"
                    }
                    // A chip only changes the session; CropArea passes the new aspect to the view
                    // on its next update.
                    TabChip(label, aspect == session.cropAspect, { session.cropAspect = aspect })
                }
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
                    // Does nothing when no crop view is registered. Otherwise it changes the view,
                    // redraws it and marks the crop as pending.
                    fun turn(change: CropImageView.() -> Unit) {
                        session.cropView?.let {
                            it.change()
                            it.invalidate()
                            session.cropTouched = true
                        }
                    }
                    ToolButton(Icons.AutoMirrored.Outlined.RotateLeft, R.string.image_editor_rotate_left) { turn { rotateImage(-90) } }
                    ToolButton(Icons.AutoMirrored.Outlined.RotateRight, R.string.image_editor_rotate_right) { turn { rotateImage(90) } }
                    ToolButton(Icons.Outlined.Flip, R.string.image_editor_flip_horizontal) { turn { flipImageHorizontally() } }
                    ToolButton(Icons.Outlined.Flip, R.string.image_editor_flip_vertical, modifier = Modifier.rotate(90f)) {
                        turn { flipImageVertically() }
                    }
                    // Disabled while busy, matching the guard in commitCropResize.
                    ToolButton(Icons.Outlined.PhotoSizeSelectLarge, R.string.image_editor_resize, !session.isBusy) {
                        commitCropResize(scope, session, showResize)
                    }
                }
            }
            EditorTool.DRAW -> {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceEvenly, Alignment.CenterVertically) {
                    for (color in DRAW_COLORS) {
                        // Colours are compared by value, so a custom pick equal to a preset
                        // highlights that preset.
                        ColorSwatch(color, "", color == session.drawColor, { pickDrawColor(session, color.value.toLong()) }, 36.dp)
                    }
                    ToolButton(Icons.Outlined.Colorize, R.string.image_editor_custom_color) { showPicker = true }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Slider(session.brushSize, { changeBrushSize(session, it) }, Modifier.weight(1f), valueRange = BRUSH_RANGE)
                    // Enabled only while there are strokes, and a tap drops the latest one.
                    ToolButton(Icons.AutoMirrored.Outlined.Undo, R.string.image_editor_undo_line, session.strokes.isNotEmpty()) {
                        session.strokes.removeAt(session.strokes.lastIndex)
                    }
                }
            }
        }
    }
    // Shown once the commit has finished, and the dialog closes itself through the callback.
    if (showResize.value) ResizeDialog(session) { showResize.value = false }
    if (showPicker) {
        // Starts from the current pen colour each time the picker opens, because this state is
        // forgotten when the dialog leaves composition.
        var picked by remember { mutableStateOf(session.drawColor) }
        AlertDialog(
            onDismissRequest = { showPicker = false },
            confirmButton = {
                TextButton({ pickDrawColor(session, picked.value.toLong()); showPicker = false }) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = { TextButton({ showPicker = false }) { Text(stringResource(R.string.cancel)) } },
            title = { Text(stringResource(R.string.image_editor_custom_color)) },
            text = { ColorPicker(picked, { picked = it }) },
        )
    }
}

/** Asks for the new width and height; changing one keeps the image's proportions in the other. */
@Composable
private fun ResizeDialog(session: EditorSession, onClose: () -> Unit) {
    // Both fields start at the working image's current size.
    val source = session.working
    var width by remember { mutableStateOf(source.width.toString()) }
    var height by remember { mutableStateOf(source.height.toString()) }
    // Only whole numbers from 1 to EditedImages.MAX_EDGE count; anything else disables the resize
    // button.
    val newWidth = width.toIntOrNull()?.takeIf { it in 1..EditedImages.MAX_EDGE }
    val newHeight = height.toIntOrNull()?.takeIf { it in 1..EditedImages.MAX_EDGE }
    AlertDialog(
        onDismissRequest = onClose,
        confirmButton = {
            TextButton(
                onClick = {
                    session.resize(newWidth!!, newHeight!!)
                    onClose()
                },
                enabled = newWidth != null && newHeight != null && !session.isBusy,
            ) { Text(stringResource(R.string.image_editor_resize)) }
        },
        dismissButton = { TextButton(onClose) { Text(stringResource(R.string.cancel)) } },
        title = { Text(stringResource(R.string.image_editor_resize)) },
        text = {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Both fields use a number keyboard, and their text still has to pass toIntOrNull.
                val numbers = KeyboardOptions(keyboardType = KeyboardType.Number)
                OutlinedTextField(
                    width,
                    { value ->
                        width = value
                        // The other side is computed in Long arithmetic, rounded down and kept at
                        // least 1. For a 4000x3000 image, a width of 1000 sets the height to 750.
                        value.toIntOrNull()?.let { height = (it.toLong() * source.height / source.width).coerceAtLeast(1).toString() }
                    },
                    Modifier.weight(1f),
                    label = { Text(stringResource(R.string.image_editor_width)) },
                    keyboardOptions = numbers,
                    singleLine = true,
                )
                OutlinedTextField(
                    height,
                    { value ->
                        height = value
                        // The same rule applies the other way round: for 4000x3000, a height of
                        // 600 sets the width to 800.
                        value.toIntOrNull()?.let { width = (it.toLong() * source.width / source.height).coerceAtLeast(1).toString() }
                    },
                    Modifier.weight(1f),
                    label = { Text(stringResource(R.string.image_editor_height)) },
                    keyboardOptions = numbers,
                    singleLine = true,
                )
            }
        },
    )
}
