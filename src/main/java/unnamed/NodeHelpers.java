package unnamed;

import kotlin.jvm.functions.Function2;

/** An R8-outlined call of the lowered layouts: Updater.set(compositeKeyHash, SetCompositeKeyHash). */
@SuppressWarnings("rawtypes")
public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static void setKeyHash(int hash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer same) {
        NodeUpdates.set(composer, setter, hash);
    }
}
