package unnamed;

/** A name of androidx.compose.ui.Modifier; ModifierCompanion wraps a real modifier as every one. */
public interface UiModifier extends androidx.compose.ui.Modifier {
    /** Modifier.then under another name. */
    default ModifierCompanion chain(androidx.compose.ui.Modifier other) {
        return ModifierCompanion.wrap(then(other));
    }
}
