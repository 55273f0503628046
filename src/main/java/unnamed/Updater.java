/*
 * Static forwarders to NodeUpdates: one path sets a value on the current node through a setter,
 * and every other method, whatever its name, commits the composer's key hash.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater under another name of the lowered code (NodeUpdates holds it). */
@SuppressWarnings("rawtypes")
public final class Updater {
    /**
     * Private, so the class only serves its static methods.
     */
    private Updater() {
    }

    public static void set(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        // The setter and value pass on unchanged; m reaches here as well.
        NodeUpdates.set(composer, setter, value);
    }

    public static void updateCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        // Seven methods here make this identical call and k reaches it through
        // updateCompositeKeyHash, so all eight are interchangeable.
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

    /** updateCompositeKeyHash, under DateTimeFormatSheetKt's name. */
    public static void applyCompositeKeyHash(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    /** updateCompositeKeyHash, under SearchFilterKt's name. */
    public static void update(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    /** set, under SaveAsSheetKt's name. */
    public static void m(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        set(composer, setter, value);
    }

    /** updateCompositeKeyHash, under SaveAsSheetKt's name. */
    public static void k(androidx.compose.runtime.Composer composer) {
        updateCompositeKeyHash(composer);
    }
}
