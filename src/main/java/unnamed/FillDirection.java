package unnamed;

/** The Modifier companion under the name SaveAsSheetKt reads it by (the start of its button column's modifier). */
public final class FillDirection {
    public static final ModifierCompanion c = ModifierFactory.Default;

    private FillDirection() {
    }
}
