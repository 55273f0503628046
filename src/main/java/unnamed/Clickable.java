package unnamed;

/** foundation's clickable under another name of the lowered code (Clickables holds it). */
public final class Clickable {
    private Clickable() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static ModifierCompanion clickable(androidx.compose.ui.Modifier modifier, boolean enabled, String onClickLabel, ClickRole role,
            kotlin.jvm.functions.Function0 onClick, int defaults) {
        return Clickables.clickable(modifier, enabled, onClickLabel, role, onClick, defaults);
    }
}
