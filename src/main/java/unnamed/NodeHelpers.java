package unnamed;

import kotlin.jvm.functions.Function2;

/** An R8-outlined call of the lowered layouts: Updater.set(compositeKeyHash, SetCompositeKeyHash). */
@SuppressWarnings("rawtypes")
public final class NodeHelpers {
    private NodeHelpers() {
    }

    /** Sets the node's modifier, opens the replace group [key] for the children and iterates [items] for them. */
    public static java.util.Iterator setModifierAndIterate(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier, Function2 setter, int key, Iterable items) {
        NodeUpdates.set(composer, setter, modifier);
        composer.startReplaceGroup(key);
        return items.iterator();
    }

    public static void setKeyHash(int hash, androidx.compose.runtime.Composer composer, Function2 setter, androidx.compose.runtime.Composer same) {
        NodeUpdates.set(composer, setter, hash);
    }
}
