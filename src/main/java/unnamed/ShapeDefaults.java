package unnamed;

/** CircleShape under the lowered code's name. */
public final class ShapeDefaults {
    public static final RoundedShape circle = new RoundedShape(androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());

    private ShapeDefaults() {
    }
}
