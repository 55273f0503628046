package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater under the second obfuscated build's name, on the node the lowered code emits. */
@SuppressWarnings("rawtypes")
public final class kd6 {
    private kd6() {
    }

    /** Updater.set(value, setter). */
    public static void m(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        NodeUpdates.set(composer, setter, value);
    }

    /** Updater.reconcile, which follows the key hash. */
    public static void k(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }
}
