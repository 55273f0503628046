/*
 * Stand-in for com.canhub.cropper.CropImageView (Android Image Cropper), which is served only as an Android
 * library. It holds the image, the crop window in image pixels, the rotation and the flips, and crops with
 * the framework's Bitmap and Matrix; only the members the editor calls are here. It draws no frame: the editor
 * shows the image and the window, and sets [cropRect] as the window is dragged.
 */
package com.canhub.cropper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.view.View

class CropImageView(context: Context) : View(context) {
    private var bitmap: Bitmap? = null
    private var aspect: Pair<Int, Int>? = null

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
}
