/*
 * Static pass-throughs for node updates: set and commitKeyHash forward to NodeUpdates, and n
 * forwards to NodeHelpers.setKeyHash. Each keeps its arguments in the order it received them.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater under another name of the lowered code (NodeUpdates holds it). */
@SuppressWarnings("rawtypes")
public final class ComposerUpdate {
    private ComposerUpdate() {
    }

    public static void set(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        NodeUpdates.set(composer, setter, value);
    }

    public static void commitKeyHash(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    public static void n(int hash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer same) {
        NodeHelpers.setKeyHash(hash, composer, setter, same);
    }
}
