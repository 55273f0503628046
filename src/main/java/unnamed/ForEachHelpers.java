package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function2;

/** An R8-outlined row start of the lowered code: sets the row's modifier, opens the items' group and iterates them. */
public final class ForEachHelpers {
    private ForEachHelpers() {
    }

    /** Updater.set(modifier, setModifier), then startReplaceGroup(key); the caller ends the group after the items. */
    @SuppressWarnings("rawtypes")
    public static Iterator forEachItem(androidx.compose.runtime.Composer composer, androidx.compose.ui.Modifier modifier, Function2 setModifier, int key, List items) {
        NodeUpdates.set(composer, setModifier, modifier);
        composer.startReplaceGroup(key);
        return items.iterator();
    }
}
