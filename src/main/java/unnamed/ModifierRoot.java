package unnamed;

/** A name of androidx.compose.ui.Modifier and its companion; ModifierCompanion is one. */
public interface ModifierRoot extends UiModifier {
    ModifierCompanion INSTANCE = ModifierCompanion.INSTANCE;
    ModifierCompanion empty = ModifierCompanion.INSTANCE;
}
