/*
 * The picture helpers that FileOperations' shortcut icon draws with.
 */
@file:JvmName("ShortcutPictures")

package de.dalbevik.needafile.files

import android.graphics.Bitmap
import android.graphics.Color

/** The largest square from the middle of the bitmap; a square bitmap comes back as it is. */
internal fun Bitmap.centerSquare(): Bitmap {
    val side = minOf(width, height)
    if (width == height) return this
    return Bitmap.createBitmap(this, (width - side) / 2, (height - side) / 2, side, side)
}

/** True for a colour light enough that dark content stands out on it. */
internal val Int.isLight: Boolean get() = Color.luminance(this) > 0.5f
