package unnamed;

/** foundation's size modifiers under another name of the lowered code (SizeModifiers holds them; sizes in dp). */
public final class Borders {
    private Borders() {
    }

    public static ModifierCompanion fillMaxWidth(androidx.compose.ui.Modifier modifier, float fraction) {
        return SizeModifiers.fillMaxWidth(modifier, fraction);
    }

    public static ModifierCompanion size(androidx.compose.ui.Modifier modifier, float size) {
        return SizeModifiers.size(modifier, size);
    }
}
