package unnamed;

/** Compose's Shape under the lowered code's name (RoundedShape is one). */
public interface Shape extends androidx.compose.ui.graphics.Shape {
}
