/*
 * Draws one chip of SearchFilterRows' chip rows: invoke gets the row item, composer and changed
 * bits, and the kind byte decides whether the item is a type choice or a category and which
 * SearchFilterKt function renders it.
 */
package unnamed;

import de.dalbevik.needafile.files.FileCategory;
import de.dalbevik.needafile.files.FileTypeChoice;
import de.dalbevik.needafile.files.SearchFilter;
import de.dalbevik.needafile.files.SearchFilterKt;

import java.util.Set;

/** The chip of each item of SearchFilterRows' chip rows (app code): kind 13 a category chip, kind 7 a type chip of one category. */
@SuppressWarnings("rawtypes")
public final class ChipRowLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Holds a Set of types for kind 7 and a SearchFilter otherwise; invoke casts it by kind, so a
     * mismatch throws ClassCastException.
     */
    private final Object first;
    private final BodyBuilder onChange;
    private final FileCategory category;
    private final byte kind;

    /**
     * Leaves category null, which suits the category-row path because it never reads that field.
     */
    public ChipRowLambda(SearchFilter searchFilter, BodyBuilder onChange, byte kind) {
        this(searchFilter, onChange, null, kind);
    }

    public ChipRowLambda(Object first, BodyBuilder onChange, FileCategory category, byte kind) {
        this.first = first;
        this.onChange = onChange;
        this.category = category;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        if (kind == 7) {
            return SearchFilterKt.invokeTypeChip((Set) first, onChange, category, (FileTypeChoice) item, (Composer) composer, (Integer) changed);
        }
        return SearchFilterKt.invokeCategoryRow((SearchFilter) first, onChange, (FileCategory) item, (Composer) composer, (Integer) changed);
    }
}
