package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.IconButtonColors;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.ui.layout.OnRemeasuredModifierKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A merged holder of the second obfuscated build: material3's IconButton and ui's onSizeChanged. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class fs6 {
    private fs6() {
    }

    /** IconButton without its shape (always the default); [defaults] in IconButton's own parameter order. */
    public static void e(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, IconButtonColors colors,
            MutableInteractionSource interactionSource, Function2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        IconButtonKt.IconButton(onClick, modifier == null ? null : ModifierCompanion.unwrap(modifier), enabled, colors, interactionSource, null, content,
                composer, 0, defaults | 32);
    }

    /** onSizeChanged(onSizeChanged): the block gets the size as an IntSize. */
    public static ModifierCompanion M(androidx.compose.ui.Modifier modifier, Function1 onSizeChanged) {
        return ModifierCompanion.wrap(OnRemeasuredModifierKt.onSizeChanged(ModifierCompanion.unwrap(modifier), onSizeChanged));
    }
}
