package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** material3's IconButton under another name of the lowered code (ControlKit holds it). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class IconButtons {
    private IconButtons() {
    }

    public static void iconButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Function2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // Bit 2 of defaults leaves enabled at IconButton's default (true).
        ControlKit.iconButton(onClick, modifier, (defaults & 4) != 0 || enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}
