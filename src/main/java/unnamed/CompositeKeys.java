package unnamed;

import kotlin.jvm.functions.Function2;

/** Updater.set for the node's composite key hash under another name of the lowered code (KeyHashes holds it). */
public final class CompositeKeys {
    private CompositeKeys() {
    }

    @SuppressWarnings("rawtypes")
    public static void setKeyHash(int keyHash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer sameComposer) {
        KeyHashes.setKeyHash(keyHash, composer, setter, sameComposer);
    }
}
