package unnamed;

/** A name of androidx.compose.ui.Modifier; ModifierCompanion wraps a real modifier as every one. */
public interface Modifier extends UiModifier {
    /** Modifier.then, kept under this name: this modifier followed by other (other alone adds nothing when it is the empty modifier). */
    @Override
    default ModifierCompanion then(androidx.compose.ui.Modifier other) {
        return ModifierCompanion.wrap(other == androidx.compose.ui.Modifier.Companion ? this : new androidx.compose.ui.CombinedModifier(this, other));
    }

    /** Modifier.then under another name. */
    default ModifierCompanion combine(androidx.compose.ui.Modifier other) {
        return ModifierCompanion.wrap(then(other));
    }
}
