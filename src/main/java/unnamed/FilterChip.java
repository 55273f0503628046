/*
 * A static entry for a filter chip that forwards every argument to mf0.b unchanged and in the same
 * order.
 */
package unnamed;

/** material3's FilterChip under another name of the lowered code (mf0 holds it; the same parameters and mask). */
@SuppressWarnings("rawtypes")
public final class FilterChip {
    private FilterChip() {
    }

    /**
     * changed and changed1 carry Compose's change flags, and defaults is the bit mask of the
     * parameters left at their defaults. Because they pass straight through, their bits must match
     * this exact parameter order.
     */
    public static void chip(boolean selected, kotlin.jvm.functions.Function0 onClick, kotlin.jvm.functions.Function2 label,
            androidx.compose.ui.Modifier modifier, boolean enabled, kotlin.jvm.functions.Function2 leadingIcon,
            kotlin.jvm.functions.Function2 trailingIcon, androidx.compose.ui.graphics.Shape shape,
            androidx.compose.material3.SelectableChipColors colors, androidx.compose.material3.SelectableChipElevation elevation,
            androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, androidx.compose.runtime.Composer composer,
            int changed, int changed1, int defaults) {
        mf0.b(selected, onClick, label, modifier, enabled, leadingIcon, trailingIcon, shape, colors, elevation, interactionSource,
                composer, changed, changed1, defaults);
    }
}
