package unnamed;

/** A name of androidx.compose.ui.Modifier; ModifierCompanion wraps a real modifier as every one. */
public interface TileModifierScope extends Modifier {
}
