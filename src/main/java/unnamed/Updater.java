package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater under another name of the lowered code (NodeUpdates holds it). */
@SuppressWarnings("rawtypes")
public final class Updater {
    private Updater() {
    }

    public static void set(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        NodeUpdates.set(composer, setter, value);
    }

    public static void updateCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    public static void commitKeyHash(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    public static void end(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    public static void initKeyHash(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    public static void syncCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }
}
