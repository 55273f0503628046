package unnamed;

import kotlin.jvm.functions.Function2;

/** Sets a node's composite key hash, under another name of the lowered code (NodeHelpers.setKeyHash). */
public final class UpdaterHelpers {
    private UpdaterHelpers() {
    }

    public static void setCompositeKeyHash(int hash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer same) {
        NodeHelpers.setKeyHash(hash, composer, setter, same);
    }
}
