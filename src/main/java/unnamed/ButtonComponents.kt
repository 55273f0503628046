package unnamed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

/** material3's Button as the lowered code calls it (its colours as a ButtonColorSet, elevation left at its default). */
object ButtonComponents {
    @JvmStatic
    @Composable
    @Suppress("UNUSED_PARAMETER")
    fun button(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape, colors: ButtonColorSet,
        elevation: Any? = null, border: BorderStroke?, contentPadding: PaddingValues, content: @Composable RowScope.() -> kotlin.Unit,
    ) {
        Button(
            { onClick() }, ModifierCompanion.unwrap(modifier ?: Modifier), enabled, RoundedShape.unwrap(shape), colors.real(),
            border = border, contentPadding = contentPadding, content = content,
        )
    }

    /** Button(onClick) { content } with its other parameters at their defaults. */
    @JvmStatic
    @Composable
    fun plainButton(onClick: () -> Any?, content: @Composable RowScope.() -> kotlin.Unit) {
        Button({ onClick() }, content = content)
    }
}
