package de.dalbevik.needafile.viewer.image.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.scale
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** In-memory state of one image-editing session. */
class EditorSession(val loaded: LoadedImage) {
  var working by mutableStateOf(loaded.bitmap)
    private set
  var tool by mutableStateOf(EditorTool.CROP)
  var hasChanges by mutableStateOf(false)
    private set
  var isBusy by mutableStateOf(false)

  // Crop: the Compose aspect plus a touched flag, so an untouched frame is not a change.
  var cropAspect by mutableStateOf(CropAspect.FREE)
  var cropTouched by mutableStateOf(false)

  /** The crop view currently shown, if any; a commit applies its selection. */
  var cropView: CropImageView? = null

  // Draw: finished strokes not yet rasterized into the working bitmap.
  val strokes = mutableStateListOf<DrawnLine>()
  var drawColor by mutableStateOf(Color(0xFFE53935))
  var brushSize by mutableFloatStateOf(DEFAULT_BRUSH_DP)

  /** A crop or drawing that is dirty but not yet rasterized into [working]. */
  val hasPending: Boolean
    get() = cropTouched || strokes.isNotEmpty()

  /**
   * True after any baked edit or while a crop or drawing waits to be committed.
   */
  val isChanged: Boolean
    get() = hasChanges || hasPending

  /**
   * Bakes the crop-view selection into [working]. A no-op if no crop view is set or its selection
   * is the whole image, unrotated and unflipped.
   */
  private fun applyCrop() {
    val view = cropView
    // Cleared before the null check, so a touched frame with no view still stops counting as
    // pending.
    cropTouched = false
    if (view == null) return
    val changed =
      view.cropRect != view.wholeImageRect ||
        view.rotatedDegrees % 360 != 0 ||
        view.isFlippedHorizontally ||
        view.isFlippedVertically
    if (!changed) return
    // A null crop result drops the edit silently; hasChanges stays as it was.
    val cropped = view.getCroppedImage() ?: return
    replace(cropped)
  }

  /** Rasterizes all pending [strokes] into [working], then clears them. Runs off the main thread. */
  private suspend fun applyStrokes() {
    // Snapshot the list so a reset while off-thread can't race the copy.
    val pending = strokes.toList()
    val source = working
    val result =
      withContext(Dispatchers.Default) {
        // Drawing goes onto a mutable ARGB_8888 copy, so the loaded original is never painted on
        // and reset can return to it.
        val copy = source.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(copy)
        pending.forEach { line -> canvas.drawPath(line.toPath(), line.toPaint()) }
        copy
      }
    // Cleared only after the copy, so strokes stay visible until the new bitmap replaces them.
    strokes.clear()
    replace(result)
  }

  /** Commits every pending edit (crop and drawing) into [working]. */
  suspend fun commit() {
    // Nothing to bake, so isBusy is never raised and the UI never flickers busy for a no-op
    // commit.
    if (!hasPending) return
    isBusy = true
    try {
      // A pending crop is applied first, then any pending strokes.
      if (cropTouched) {
        applyCrop()
      }
      if (strokes.isNotEmpty()) {
        applyStrokes()
      }
    } finally {
      isBusy = false
    }
  }

  /** Discards every pending edit and reverts [working] to the loaded original. */
  fun reset() {
    strokes.clear()
    cropTouched = false
    working = loaded.bitmap
    hasChanges = false
  }

  /**
   * Scales the current bitmap as it is; pending crop or strokes are not committed first.
   */
  fun resize(width: Int, height: Int) {
    val scaled = working.scale(width, height)
    replace(scaled)
  }

  /**
   * Every baked edit goes through here so hasChanges is set in one place.
   */
  private fun replace(bitmap: Bitmap) {
    working = bitmap
    hasChanges = true
  }

  private fun DrawnLine.toPaint(): Paint =
    Paint().apply {
      isAntiAlias = true
      style = Paint.Style.STROKE
      strokeCap = Paint.Cap.ROUND
      strokeJoin = Paint.Join.ROUND
      // Width is used as given; it is never converted from dp here.
      strokeWidth = width
      color = this@toPaint.color.toArgb()
    }

  private fun DrawnLine.toPath(): Path =
    Path().apply {
      points.forEachIndexed { index, point ->
        if (index == 0) moveTo(point.x, point.y) else lineTo(point.x, point.y)
      }
      // Round caps don't draw for a zero-length path, so make a single tap visible.
      if (points.size == 1) lineTo(points[0].x + 0.1f, points[0].y)
    }

  companion object {
    const val DEFAULT_BRUSH_DP = 8f
  }
}
