package unnamed;

/** Rounded corner shapes under another name of the lowered code (ShapeFactory holds them). */
public final class CornerShapes {
    public static final RoundedShape circle = ShapeFactory.CIRCLE;

    private CornerShapes() {
    }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart), in dp. */
    public static RoundedShape rounded(float topStart, float topEnd, float bottomEnd, float bottomStart) {
        return ShapeFactory.roundedCorners(topStart, topEnd, bottomEnd, bottomStart);
    }
}
