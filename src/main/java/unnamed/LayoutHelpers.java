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

    /** Arrangement.Start and Arrangement.End under BrowserLayoutKt's names. */
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal b = androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart();
    public static final androidx.compose.foundation.layout.Arrangement.Horizontal c = androidx.compose.foundation.layout.Arrangement.INSTANCE.getEnd();

    /** materializeModifier(composer, modifier). */
    public static ModifierCompanion D(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier) {
        return Layouts.materialize(composer, modifier);
    }

    /** The arrow of a column sorted in ascending order. */
    public static androidx.compose.ui.graphics.vector.ImageVector t() {
        return androidx.compose.material.icons.rounded.ArrowUpwardKt.getArrowUpward(androidx.compose.material.icons.Icons.Rounded.INSTANCE);
    }
}
