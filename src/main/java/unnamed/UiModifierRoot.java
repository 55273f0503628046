package unnamed;

/** Modifier.Companion under another name of the lowered code. */
public final class UiModifierRoot {
    public static final ModifierCompanion empty = ModifierCompanion.INSTANCE;

    private UiModifierRoot() {
    }
}
