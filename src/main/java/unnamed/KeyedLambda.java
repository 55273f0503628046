package unnamed;

import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.files.SelectionSummaryKt;

/** selectionNames' name transform (app code, kind 24): an entry's name. */
public final class KeyedLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public KeyedLambda(byte kind) {
    }

    @Override
    public Object invoke(Object entry) {
        return SelectionSummaryKt.selectionName((FileEntry) entry);
    }
}
