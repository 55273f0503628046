package unnamed;

/** A name of androidx.compose.ui.graphics.Shape (a field's or tile's outline); RoundedShape wraps a real shape as every one. */
public interface TextDirection extends ShapeSpec {
}
