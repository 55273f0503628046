package unnamed;

/** An R8-outlined start of a vector path: a new path, moveTo, lineTo. */
public final class VectorPaths {
    private VectorPaths() {
    }

    public static VectorPath moveAndLine(float x1, float y1, float x2, float y2) {
        VectorPath path = new VectorPath();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }
}
