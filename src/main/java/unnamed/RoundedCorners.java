package unnamed;

/** A RoundedCornerShape under BrowserLayoutKt's name (RoundedShape is the wrapper made). */
public interface RoundedCorners extends androidx.compose.ui.graphics.Shape {
}
