/*
 * Exposes foundation's Image for an ImageBitmap as a static composable, unwrapping the modifier
 * before passing it on.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap

/** foundation's Image(bitmap) as BrowserLayoutKt calls it. */
object ImageComposable {
    @JvmStatic
    @Composable
    fun b(bitmap: ImageBitmap, modifier: Modifier = Modifier, contentDescription: String? = null) {
        // The description defaults to null, and the modifier defaults to the empty Modifier.
        Image(bitmap, contentDescription, ModifierCompanion.unwrap(modifier))
    }
}
