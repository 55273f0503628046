/*
 * Records a node's composite key hash through the given setter and then commits it. The method set
 * is a second entry point to the same two steps.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater.set for the node's composite key hash, as the lowered code calls it. */
public final class KeyHashes {
    private KeyHashes() {
    }

    @SuppressWarnings("rawtypes")
    public static void setKeyHash(int keyHash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer sameComposer) {
        NodeUpdates.set(composer, setter, keyHash);
        // The commit step always follows the set step. Neither method reads sameComposer.
        NodeUpdates.commitKeyHash(composer);
    }

    @SuppressWarnings("rawtypes")
    public static void set(int keyHash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer sameComposer) {
        setKeyHash(keyHash, composer, setter, sameComposer);
    }
}
