/*
 * Stand-in for com.canhub.cropper.CropImageView (Android Image Cropper), which is served only as an Android
 * library. It holds the image, the crop window in image pixels, the rotation and the flips, and crops with
 * the framework's Bitmap and Matrix; only the members the editor calls are here. It draws the image fitted into
 * the view with the window over it; a touch drags the nearest corner of the window, or the whole window from
 * inside it, and its release is reported to the overlay-released listener.
 */
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View

class CropImageView(context: Context) : View(context) {
    private var bitmap: Bitmap? = null
    private var aspect: Pair<Int, Int>? = null
    private var releasedListener: OnSetCropOverlayReleasedListener? = null
    private var grab: Int = NONE
    private var grabbed: Rect? = null
    private var grabX = 0f
    private var grabY = 0f
    private val dim = Paint().apply { color = Color.argb(140, 0, 0, 0) }
    private val frame = Paint().apply { color = Color.WHITE; style = Paint.Style.STROKE; strokeWidth = 3f }

    fun interface OnSetCropOverlayReleasedListener {
        fun onCropOverlayReleased(rect: Rect?)
    }

    fun setOnSetCropOverlayReleasedListener(listener: OnSetCropOverlayReleasedListener?) {
        releasedListener = listener
    }

    /** The crop window, in pixels of the rotated and flipped image. */
    var cropRect: Rect? = null
        set(value) {
            field = value?.let { fit(Rect(it)) }
        }

    /** The whole rotated and flipped image, in its own pixels. */
    val wholeImageRect: Rect?
        get() = transformed()?.let { Rect(0, 0, it.width, it.height) }

    var rotatedDegrees: Int = 0
        set(value) {
            field = ((value % 360) + 360) % 360
            cropRect = wholeImageRect
        }
    var isFlippedHorizontally: Boolean = false
    var isFlippedVertically: Boolean = false

    fun setImageBitmap(bitmap: Bitmap?) {
        this.bitmap = bitmap
        rotatedDegrees = 0
        isFlippedHorizontally = false
        isFlippedVertically = false
        cropRect = wholeImageRect
    }

    fun setAspectRatio(aspectRatioX: Int, aspectRatioY: Int) {
        aspect = aspectRatioX to aspectRatioY
        cropRect = wholeImageRect
    }

    /** The window's fixed aspect, when [isFixAspectRatio]. */
    val aspectRatio: Pair<Int, Int>
        get() = aspect ?: (1 to 1)

    val isFixAspectRatio: Boolean
        get() = aspect != null

    fun clearAspectRatio() {
        aspect = null
    }

    fun rotateImage(degrees: Int) {
        rotatedDegrees += degrees
    }

    fun flipImageHorizontally() {
        isFlippedHorizontally = !isFlippedHorizontally
    }

    fun flipImageVertically() {
        isFlippedVertically = !isFlippedVertically
    }

    /** The image rotated, flipped and cut to [cropRect]. */
    fun getCroppedImage(): Bitmap? {
        val image = transformed() ?: return null
        val rect = cropRect ?: return image
        return Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height())
    }

    /** Where the whole image lies in the view, and how many view pixels an image pixel takes. */
    private fun placement(image: Bitmap): Pair<RectF, Float> {
        val scale = minOf(width / image.width.toFloat(), height / image.height.toFloat())
        val left = (width - image.width * scale) / 2
        val top = (height - image.height * scale) / 2
        return RectF(left, top, left + image.width * scale, top + image.height * scale) to scale
    }

    override fun onDraw(canvas: Canvas) {
        val image = transformed() ?: return
        val (place, scale) = placement(image)
        canvas.drawBitmap(image, null, place, null)
        val rect = cropRect ?: return
        val window = RectF(place.left + rect.left * scale, place.top + rect.top * scale, place.left + rect.right * scale, place.top + rect.bottom * scale)
        canvas.drawRect(place.left, place.top, place.right, window.top, dim)
        canvas.drawRect(place.left, window.bottom, place.right, place.bottom, dim)
        canvas.drawRect(place.left, window.top, window.left, window.bottom, dim)
        canvas.drawRect(window.right, window.top, place.right, window.bottom, dim)
        canvas.drawRect(window, frame)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val image = transformed() ?: return false
        val rect = cropRect ?: return false
        val (place, scale) = placement(image)
        val x = (event.x - place.left) / scale
        val y = (event.y - place.top) / scale
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val reach = TOUCH_REACH / scale
                val corners = listOf(rect.left to rect.top, rect.right to rect.top, rect.left to rect.bottom, rect.right to rect.bottom)
                val nearest = corners.indices.minBy { Math.hypot((corners[it].first - x).toDouble(), (corners[it].second - y).toDouble()) }
                val distance = Math.hypot((corners[nearest].first - x).toDouble(), (corners[nearest].second - y).toDouble())
                grab = if (distance <= reach) nearest else if (rect.contains(x.toInt(), y.toInt())) MOVE else NONE
                grabbed = Rect(rect)
                grabX = x
                grabY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val start = grabbed ?: return false
                val dx = (x - grabX).toInt()
                val dy = (y - grabY).toInt()
                val moved = Rect(start)
                when (grab) {
                    MOVE -> {
                        val whole = wholeImageRect ?: return false
                        moved.offset(dx.coerceIn(-start.left, whole.right - start.right), dy.coerceIn(-start.top, whole.bottom - start.bottom))
                    }
                    0 -> { moved.left += dx; moved.top += dy }
                    1 -> { moved.right += dx; moved.top += dy }
                    2 -> { moved.left += dx; moved.bottom += dy }
                    3 -> { moved.right += dx; moved.bottom += dy }
                    else -> return false
                }
                if (moved.width() > 0 && moved.height() > 0) cropRect = moved
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (grab != NONE) releasedListener?.onCropOverlayReleased(cropRect)
                grab = NONE
                grabbed = null
            }
        }
        return grab != NONE
    }

    private fun transformed(): Bitmap? {
        val source = bitmap ?: return null
        if (rotatedDegrees == 0 && !isFlippedHorizontally && !isFlippedVertically) return source
        val matrix = Matrix().apply {
            postRotate(rotatedDegrees.toFloat())
            postScale(if (isFlippedHorizontally) -1f else 1f, if (isFlippedVertically) -1f else 1f)
        }
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /** Keeps [rect] inside the image and, with a fixed aspect, shrinks it to that ratio around its centre. */
    private fun fit(rect: Rect): Rect {
        val whole = transformed()?.let { Rect(0, 0, it.width, it.height) } ?: return rect
        if (!rect.intersect(whole)) return whole
        val (x, y) = aspect ?: return rect
        if (x <= 0 || y <= 0) return rect
        val width = minOf(rect.width(), rect.height() * x / y)
        val height = minOf(rect.height(), width * y / x)
        val left = rect.centerX() - width / 2
        val top = rect.centerY() - height / 2
        return Rect(left, top, left + width, top + height)
    }

    private companion object {
        const val NONE = -1
        const val MOVE = 4

        /** How near, in view pixels, a touch must come to a corner to take it. */
        const val TOUCH_REACH = 48f
    }
}
