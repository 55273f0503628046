/*
 * Stand-in for Android Compose's painterResource(id) (PainterResources_android): decodes the
 * drawable's image file (PNG, JPEG, WebP) from the hosting activity's Resources with Skia and
 * paints it as a bitmap. The desktop build's painterResource(path) for class-path files is a
 * different overload and stays as it is.
 */
@file:JvmName("PainterResources_androidKt")

package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toComposeImageBitmap
import androidx.compose.ui.platform.LocalResources
import org.jetbrains.skia.Image

@Composable
fun painterResource(id: Int): Painter {
    val resources = LocalResources.current
    return remember(resources, id) {
        val bytes = resources.openRawResource(id).use { it.readBytes() }
        BitmapPainter(Image.makeFromEncoded(bytes).toComposeImageBitmap())
    }
}
