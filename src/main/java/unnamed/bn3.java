package unnamed;

/** A name of androidx.compose.ui.Modifier; ModifierCompanion wraps a real modifier as every one. Its then is el3's E. */
public interface bn3 extends el3 {
}
