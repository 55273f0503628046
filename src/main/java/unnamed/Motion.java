package unnamed;

import java.io.Closeable;

/** Outlined library calls of the app's code. */
public final class Motion {
    private Motion() {}

    /** kotlin.io.closeFinally: closes after an error, keeping that error as the primary one. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    /** padding(start, top, end, bottom) in dp; bits 0-3 of [defaults] leave a side at 0. */
    public static ModifierCompanion padding(androidx.compose.ui.Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return LayoutKit.paddingEachDefaults(modifier, start, top, end, bottom, defaults);
    }
}
