package unnamed;

/** The field that the lowered code reads from a DrawContext: its transform as a CanvasTransform (a field Kotlin can't declare beside the property). */
public abstract class DrawContextBase {
    public final CanvasTransform transform;

    protected DrawContextBase(CanvasTransform transform) {
        this.transform = transform;
    }
}
