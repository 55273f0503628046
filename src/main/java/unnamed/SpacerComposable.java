/*
 * Static helpers: one computes the last element of an int progression, and the others call
 * foundation's FlowRow and Spacer after unwrapping the app's Modifier.
 */
package unnamed;

/** Static holder merged by R8: kotlin.internal.ProgressionUtilKt and foundation's Spacer and FlowRow. */
public final class SpacerComposable {
    private SpacerComposable() {
    }

    /**
     * Gives the last value a progression actually reaches, not end itself: for start 0, end 10 and
     * step 3 it steps 0, 3, 6, 9 and returns 9.
     */
    public static int progressionLastElement(int start, int end, int step) {
        return kotlin.internal.ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }

    /** FlowRow(modifier, horizontalArrangement, verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void flowRow(androidx.compose.ui.Modifier modifier, androidx.compose.foundation.layout.Arrangement.Horizontal horizontalArrangement,
            androidx.compose.foundation.layout.Arrangement.Vertical verticalArrangement, androidx.compose.ui.Alignment.Vertical itemVerticalAlignment,
            int maxItemsInEachRow, int maxLines, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        // A null modifier is passed on as null instead of being unwrapped. changed and defaults go
        // to FlowRow unchanged, so their bits decide which arguments it replaces with defaults.
        androidx.compose.foundation.layout.FlowLayoutKt.FlowRow(modifier == null ? null : ModifierCompanion.unwrap(modifier), horizontalArrangement,
                verticalArrangement, itemVerticalAlignment, maxItemsInEachRow, maxLines, content, composer, changed, defaults);
    }

    /** Spacer(modifier). */
    public static void spacer(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        // Unlike flowRow, this unwraps without a null check and passes 0 as the changed flags.
        androidx.compose.foundation.layout.SpacerKt.Spacer(ModifierCompanion.unwrap(modifier), composer, 0);
    }
}
