package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.ButtonDefaults as RealButtonDefaults
import androidx.compose.material3.ButtonColors as RealButtonColors

/** androidx.compose.material3.ButtonDefaults under the lowered code's name. */
object ButtonDefaults {
    @JvmField
    val contentPadding: ButtonPadding = object : ButtonPadding, PaddingValues by RealButtonDefaults.ContentPadding {}

    /** The filled tonal button colours of a scheme (FilledTonalButtonTokens: secondary container, disabled on-surface). */
    @JvmStatic
    fun filledTonalButtonColors(scheme: ColorScheme): ButtonColors {
        val real = scheme.real!!
        return ButtonColors(
            RealButtonColors(
                real.secondaryContainer, real.onSecondaryContainer,
                real.onSurface.copy(alpha = ModifierExtensions.disabledContainerOpacity),
                real.onSurface.copy(alpha = ModifierExtensions.disabledContentOpacity),
            ),
        )
    }
}
