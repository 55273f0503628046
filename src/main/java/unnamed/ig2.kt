package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import java.io.Closeable

/**
 * A merged holder of the second obfuscated build: kotlin.io.CloseableKt's closeFinally, foundation's
 * padding (sizes in dp; a bit set in [defaults] leaves that side at 0) and RectangleShape.
 */
object ig2 {
    /** RectangleShape. */
    @JvmField
    val j: Shape = RectangleShape

    /** closeFinally: closes, keeping the first failure and adding a failed close to it. */
    @JvmStatic
    fun n(closeable: Closeable?, cause: Throwable?) {
        when {
            closeable == null -> {}
            cause == null -> closeable.close()
            else -> try {
                closeable.close()
            } catch (closeFailure: Throwable) {
                cause.addSuppressed(closeFailure)
            }
        }
    }

    /** padding(horizontal, vertical). */
    @JvmStatic
    fun C(modifier: Modifier, horizontal: Float, vertical: Float): ModifierCompanion =
        ModifierCompanion.wrap(ModifierCompanion.unwrap(modifier).padding(horizontal.dp, vertical.dp))

    /** padding(horizontal, vertical) with defaults. */
    @JvmStatic
    fun D(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): ModifierCompanion =
        C(modifier, given(horizontal, defaults, 0), given(vertical, defaults, 1))

    /** padding(start, top, end, bottom) with defaults. */
    @JvmStatic
    fun F(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): ModifierCompanion =
        ModifierCompanion.wrap(
            ModifierCompanion.unwrap(modifier).padding(
                given(start, defaults, 0).dp, given(top, defaults, 1).dp, given(end, defaults, 2).dp, given(bottom, defaults, 3).dp,
            ),
        )

    /** PaddingValues(horizontal, vertical) with defaults. */
    @JvmStatic
    fun f(horizontal: Float, defaults: Int): PaddingValues = PaddingValues(horizontal = given(horizontal, defaults, 0).dp)

    private fun given(value: Float, defaults: Int, bit: Int): Float = if (defaults and (1 shl bit) != 0) 0f else value

    /** The add symbol (Material's outlined Add). */
    @JvmStatic
    fun t(): ImageVector = Icons.Outlined.Add
}
