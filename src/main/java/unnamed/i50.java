package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement and ComposedModifierKt under the first obfuscated build's merged name. */
public final class i50 {
    /** Arrangement.Start. */
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getStart();

    private i50() {
    }

    /** materializeModifier(composer, modifier). */
    public static ModifierCompanion D(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return dw4.V(composer, modifier);
    }
}
