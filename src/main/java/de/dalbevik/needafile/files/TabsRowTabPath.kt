package de.dalbevik.needafile.files

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/**
 * Passes the tab chip's window bounds to [onShowTabPath]; yields null without doing anything
 * while the chip has no attached coordinates.
 */
internal class TabsRowTabPath(
    private val place: ChipPlace,
    private val onShowTabPath: (Int, Rect) -> Unit,
    private val index: Int,
) : () -> Unit? {

    override fun invoke(): Unit? {
        // Null until the chip has been positioned at least once.
        val coordinates = place.coordinates ?: return null
        // Detached coordinates cannot be converted to window space, so nothing is shown.
        if (!coordinates.isAttached) return null
        val origin = coordinates.localToWindow(Offset.Zero)
        // Integer pixel size converted to floats; a 120×40 chip gives Rect(origin, 120f×40f).
        val size = Size(coordinates.size.width.toFloat(), coordinates.size.height.toFloat())
        onShowTabPath(index, Rect(origin, size))
        return Unit
    }
}
