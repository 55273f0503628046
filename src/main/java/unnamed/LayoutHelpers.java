package unnamed;

import java.util.Iterator;
import kotlin.jvm.functions.Function2;

/** Steps of an emitted node that the lowered code calls as one. */
public final class LayoutHelpers {
    private LayoutHelpers() {
    }

    /** Sets the node's modifier, opens the replace group [key] for its children and iterates [items]. */
    @SuppressWarnings("rawtypes")
    public static Iterator setModifierAndIterate(androidx.compose.runtime.Composer composer, Object modifier, Function2 setter, int key, Iterable items) {
        NodeUpdates.set(composer, setter, modifier);
        composer.startReplaceGroup(key);
        return items.iterator();
    }
}
