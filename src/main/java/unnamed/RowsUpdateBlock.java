/*
 * Restart block for SearchFilterRows: it keeps the filter, the change callback and the changed
 * bits from the original call and, when invoked with a composer and a force value, passes all of
 * them to SearchFilterKt.invokeFilterRules.
 */
package unnamed;

import de.dalbevik.needafile.files.SearchFilter;
import de.dalbevik.needafile.files.SearchFilterKt;

/** SearchFilterRows' restart block (app code, kind 20): calls it again with the arguments it keeps. */
@SuppressWarnings("rawtypes")
public final class RowsUpdateBlock implements kotlin.jvm.functions.Function2 {
    private final SearchFilter searchFilter;
    private final BodyBuilder onChange;
    private final int changed;

    public RowsUpdateBlock(SearchFilter searchFilter, BodyBuilder onChange, int changed, byte kind) {
        this.searchFilter = searchFilter;
        this.onChange = onChange;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // force is cast to Integer, so it has to arrive boxed as one.
        return SearchFilterKt.invokeFilterRules(searchFilter, onChange, changed, (Composer) composer, (Integer) force);
    }
}
