package unnamed;

/** Helpers of the lowered code (Intrinsics and the like); each member does what its callers stand for. */
public final class Objects2 {
    private Objects2() {
    }

    /** Intrinsics.areEqual: null-safe equals. */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean equal(Object a, Object b) {
        return areEqual(a, b);
    }

    public static boolean same(Object a, Object b) {
        return areEqual(a, b);
    }

    /** Intrinsics.compare of two ints. */
    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }

    /** Modifier.alpha (AlphaModifiers holds it). */
    public static ModifierCompanion alpha(androidx.compose.ui.Modifier modifier, float alpha) {
        return AlphaModifiers.alpha(modifier, alpha);
    }

    /** BasicText (BasicText holds it). */
    public static void basicText(String text, androidx.compose.ui.Modifier modifier, androidx.compose.ui.text.TextStyle style,
            Object onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines,
            androidx.compose.foundation.text.TextAutoSize autoSize, androidx.compose.runtime.Composer composer, int changed, int defaults) {
        BasicText.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, autoSize, composer, changed, defaults);
    }

    /** Modifier.nestedScroll(connection, dispatcher). */
    public static ModifierCompanion nestedScroll(androidx.compose.ui.Modifier modifier, androidx.compose.ui.input.nestedscroll.NestedScrollConnection connection,
            androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher dispatcher) {
        return ModifierCompanion.wrap(androidx.compose.ui.input.nestedscroll.NestedScrollModifierKt.nestedScroll(ModifierCompanion.unwrap(modifier), connection, dispatcher));
    }

    /** An R8-merged icon getter: the import symbol (Material's outlined Download). */
    public static androidx.compose.ui.graphics.vector.ImageVector importIcon() {
        return androidx.compose.material.icons.outlined.DownloadKt.getDownload(androidx.compose.material.icons.Icons.Outlined.INSTANCE);
    }
}
