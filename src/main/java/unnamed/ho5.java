package unnamed;

import kotlin.jvm.functions.Function2;

/** An R8 outline of the second obfuscated build: runs a composable slot, then closes the group around it. */
@SuppressWarnings("rawtypes")
public final class ho5 {
    private ho5() {
    }

    /** content(composer, changed), then end(isNode). */
    public static void v(int changed, Function2 content, androidx.compose.runtime.Composer composer, boolean isNode) {
        content.invoke(composer, changed);
        if (isNode) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
    }
}
