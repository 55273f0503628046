package unnamed;

/** A name of androidx.compose.ui.Modifier; ModifierCompanion wraps a real modifier as every one. */
public interface el3 extends androidx.compose.ui.Modifier {
    /** Modifier.then under its letter. */
    default ModifierCompanion E(androidx.compose.ui.Modifier other) {
        return ModifierCompanion.wrap(then(other));
    }
}
