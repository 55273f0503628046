/*
 * Captures the filter and its change callback, and on each invoke passes both, ahead of the
 * per-call arguments, to the category chip row.
 */
package unnamed;

import de.dalbevik.needafile.files.FileCategory;
import de.dalbevik.needafile.files.SearchFilter;
import de.dalbevik.needafile.files.SearchFilterKt;

/** SearchFilterRows' animated content (app code, kind 2): the type chips of the category it is given. */
@SuppressWarnings("rawtypes")
public final class TypeRowLambda implements kotlin.jvm.functions.Function4 {
    private final SearchFilter searchFilter;
    private final BodyBuilder onChange;

    public TypeRowLambda(SearchFilter searchFilter, BodyBuilder onChange, byte kind) {
        this.searchFilter = searchFilter;
        this.onChange = onChange;
    }

    @Override
    public Object invoke(Object scope, Object category, Object composer, Object changed) {
        // The four untyped arguments are cast in order to ChipRowScope, FileCategory, Composer and
        // Integer; a mismatch throws ClassCastException before anything is drawn.
        return SearchFilterKt.invokeCategoryChipRow(searchFilter, onChange, (ChipRowScope) scope, (FileCategory) category,
                (Composer) composer, (Integer) changed);
    }
}
