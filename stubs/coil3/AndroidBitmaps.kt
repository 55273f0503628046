// Stands in for coil3's Android-only Image.toBitmap(), which hands back an android.graphics.Bitmap.
// On the JVM build, coil's images are Skia bitmaps: their pixels are copied into an Android one.
package coil3

import android.graphics.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.ImageInfo

fun Image.toBitmap(): Bitmap {
    val source = (this as BitmapImage).bitmap
    val info = ImageInfo(source.width, source.height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL)
    val bytes = source.readPixels(info, source.width * 4, 0, 0) ?: error("unreadable image")
    val pixels = IntArray(source.width * source.height) { i ->
        val o = i * 4
        // BGRA bytes in memory are one little-endian ARGB int.
        (bytes[o].toInt() and 0xFF) or ((bytes[o + 1].toInt() and 0xFF) shl 8) or
            ((bytes[o + 2].toInt() and 0xFF) shl 16) or ((bytes[o + 3].toInt() and 0xFF) shl 24)
    }
    return Bitmap.createBitmap(pixels, source.width, source.height, Bitmap.Config.ARGB_8888)
}
