/*
 * Two static forwarders with no logic of their own: clip goes to ControlKit.clip and iconButton to
 * IconButtons.iconButton, each with every argument in the same order.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Modifier.clip and material3's IconButton under another name of the lowered code (ControlKit holds them). */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class Widgets {
    private Widgets() {
    }

    public static ModifierCompanion clip(androidx.compose.ui.Modifier modifier, androidx.compose.ui.graphics.Shape shape) {
        return ControlKit.clip(modifier, shape);
    }

    // composer, changed and defaults are passed through untouched, so their bits must match what
    // IconButtons.iconButton expects for this parameter order.
    public static void iconButton(Function0 onClick, androidx.compose.ui.Modifier modifier, boolean enabled, Object colors, Object interactionSource,
            Function2 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        IconButtons.iconButton(onClick, modifier, enabled, colors, interactionSource, content, composer, changed, defaults);
    }
}
