package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.ChipKt;
import androidx.compose.material3.SelectableChipColors;
import androidx.compose.material3.SelectableChipElevation;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3's ChipKt under the second obfuscated build's name. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class mf0 {
    private mf0() {
    }

    /**
     * FilterChip without its border (always the default); [defaults] in FilterChip's own parameter
     * order, so it is handed on as it is.
     */
    public static void b(boolean selected, Function0 onClick, Function2 label, androidx.compose.ui.Modifier modifier, boolean enabled,
            Function2 leadingIcon, Function2 trailingIcon, Shape shape, SelectableChipColors colors, SelectableChipElevation elevation,
            MutableInteractionSource interactionSource, androidx.compose.runtime.Composer composer, int changed, int changed1, int defaults) {
        ChipKt.FilterChip(selected, onClick, label, ModifierCompanion.unwrap(modifier), enabled, leadingIcon, trailingIcon, shape, colors,
                elevation, null, interactionSource, composer, 0, 0, defaults);
    }
}
