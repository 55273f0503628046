package unnamed;

/** The Modifier companion under the lowered code's name: Default is the empty modifier. */
public final class ModifierFactory {
    public static final ModifierCompanion Default = ModifierCompanion.wrap(androidx.compose.ui.Modifier.Companion);

    private ModifierFactory() {
    }
}
