/*
 * Applies window inset padding to a wrapped modifier.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsPaddingKt;

/** Modifier.windowInsetsPadding as the lowered code calls it. */
public final class InsetsPadding {
    private InsetsPadding() {
    }

    public static ModifierCompanion windowInsetsPadding(androidx.compose.ui.Modifier modifier, WindowInsets insets) {
        // The modifier is unwrapped for the library call, and the result is wrapped again. This
        // keeps callers working with ModifierCompanion.
        return ModifierCompanion.wrap(WindowInsetsPaddingKt.windowInsetsPadding(ModifierCompanion.unwrap(modifier), insets));
    }
}
