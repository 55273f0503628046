package unnamed;

/** A name of androidx.compose.ui.graphics.Shape (a grouped row's corners); RoundedShape wraps a real shape as every one. */
public interface RowShape extends TextDirection {
}
