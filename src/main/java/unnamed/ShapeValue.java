package unnamed;

/** A Shape under BrowserLayoutKt's name (RoundedShape is the wrapper made). */
public interface ShapeValue extends androidx.compose.ui.graphics.Shape {
}
