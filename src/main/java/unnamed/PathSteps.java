package unnamed;

/** R8-outlined steps of a vector path. */
public final class PathSteps {
    private PathSteps() {
    }

    /** close, then moveTo and lineTo. */
    public static void closeMoveAndLine(VectorPath path, float x1, float y1, float x2, float y2) {
        path.close();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
    }

    /** Two lineTo, then close. */
    public static void linesAndClose(VectorPath path, float x1, float y1, float x2, float y2) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        path.close();
    }
}
