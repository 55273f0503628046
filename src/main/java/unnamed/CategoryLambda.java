/*
 * Supplies a category chip's composable content: invoke takes the composer and changed bits, and
 * the kind byte fixed at construction picks which SearchFilterKt function draws it.
 */
package unnamed;

import de.dalbevik.needafile.files.FileCategory;
import de.dalbevik.needafile.files.SearchFilterKt;

/** A category chip's composable content in SearchFilterRows (app code): kind 0 its label, kind 1 its icon. */
@SuppressWarnings("rawtypes")
public final class CategoryLambda implements kotlin.jvm.functions.Function2 {
    private final FileCategory category;
    private final byte kind;

    public CategoryLambda(FileCategory category, byte kind) {
        this.category = category;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only kind 1 draws the icon; any other kind, not just 0, falls through to the label.
        if (kind == 1) {
            return SearchFilterKt.invokeCategoryIcon(category, (Composer) composer, (Integer) changed);
        }
        return SearchFilterKt.invokeCategoryLabel(category, (Composer) composer, (Integer) changed);
    }
}
