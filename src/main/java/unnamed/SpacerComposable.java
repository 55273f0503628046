package unnamed;

/** Static holder merged by R8: kotlin.internal.ProgressionUtilKt and foundation's Spacer. */
public final class SpacerComposable {
    private SpacerComposable() {
    }

    public static int progressionLastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    /** Spacer(modifier). */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        androidx.compose.foundation.layout.SpacerKt.Spacer(ModifierCompanion.unwrap(modifier), composer, 0);
    }
}
