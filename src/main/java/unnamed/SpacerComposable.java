package unnamed;

/** Static holder merged by R8; here kotlin.internal.ProgressionUtilKt. */
public final class SpacerComposable {
    private SpacerComposable() {
    }

    public static int progressionLastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
