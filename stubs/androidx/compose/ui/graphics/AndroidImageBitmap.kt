/*
 * Stand-in for Android Compose's Bitmap.asImageBitmap() (AndroidImageBitmap_android): copies the
 * android.graphics.Bitmap's ARGB pixels into a Skia image, which the desktop build paints; and for
 * ImageBitmap.asAndroidBitmap(), which copies them back.
 */
@file:JvmName("AndroidImageBitmap_androidKt")

package androidx.compose.ui.graphics

import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo

fun android.graphics.Bitmap.asImageBitmap(): ImageBitmap {
    val pixels = IntArray(width * height)
    getPixels(pixels, 0, width, 0, 0, width, height)
    // An ARGB int written little-endian gives the bytes B, G, R, A.
    val bytes = ByteArray(pixels.size * 4)
    ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asIntBuffer().put(pixels)
    val info = ImageInfo(width, height, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL)
    return Image.makeRaster(info, bytes, width * 4).toComposeImageBitmap()
}

fun ImageBitmap.asAndroidBitmap(): android.graphics.Bitmap {
    val pixels = IntArray(width * height)
    readPixels(pixels)
    return android.graphics.Bitmap.createBitmap(pixels, width, height, android.graphics.Bitmap.Config.ARGB_8888)
}
