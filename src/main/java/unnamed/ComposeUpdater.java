package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater under another name of the lowered code (NodeUpdates holds it). */
@SuppressWarnings("rawtypes")
public final class ComposeUpdater {
    private ComposeUpdater() {
    }

    public static void setAll(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        NodeUpdates.set(composer, setter, value);
    }

    public static void endUpdate(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }
}
