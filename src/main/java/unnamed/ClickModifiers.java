package unnamed;

import kotlin.jvm.functions.Function0;

/** Modifier.clickable under another name of the lowered code (CommonKit holds it). */
public final class ClickModifiers {
    private ClickModifiers() {
    }

    public static ModifierCompanion clickable(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, ClickRole role, Function0 onClick, int defaults) {
        return CommonKit.clickable(modifier, enabled, onClickLabel, role, onClick, defaults);
    }
}
