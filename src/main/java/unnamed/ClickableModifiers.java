package unnamed;

import kotlin.jvm.functions.Function0;

/** Modifier.clickable under another name of the lowered code (CommonKit holds it); bit 0 of defaults leaves it enabled. */
public final class ClickableModifiers {
    private ClickableModifiers() {
    }

    @SuppressWarnings("rawtypes")
    public static ModifierCompanion clickable(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, ClickRole role, Function0 onClick, int defaults) {
        return CommonKit.clickable(modifier, (defaults & 1) != 0 || enabled, onClickLabel, role, onClick, defaults);
    }
}
