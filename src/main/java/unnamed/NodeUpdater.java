/*
 * Forwards to NodeUpdates: set applies the setter when inserting or when the value changed, and
 * the other five methods all make the same commitKeyHash call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater under another name of the lowered code (NodeUpdates holds it). */
@SuppressWarnings("rawtypes")
public final class NodeUpdater {
    private NodeUpdater() {
    }

    public static void set(androidx.compose.runtime.Composer composer, Function2 setter, Object value) {
        // The value may be a wrapped modifier, local map or policy; NodeUpdates.set unwraps it
        // before comparing it with the remembered value.
        NodeUpdates.set(composer, setter, value);
    }

    /**
     * Applies ComposeUiNode's deactivated-node assertion to the current node, the step that ends a
     * node's update block.
     */
    public static void updateKeyHash(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    public static void commitKeyHash(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    public static void flush(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    public static void applyKeyHash(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }

    public static void checkKeyHash(androidx.compose.runtime.Composer composer) {
        NodeUpdates.commitKeyHash(composer);
    }
}
