/*
 * Runs a category chip's click: invoke hands the stored change callback, the chip's active flag
 * and its category to SearchFilterKt's toggle handler and returns its result.
 */
package unnamed;

import de.dalbevik.needafile.files.FileCategory;
import de.dalbevik.needafile.files.SearchFilterKt;

/** A category chip's click in SearchFilterRows (app code, kind 3): toggles the category. */
@SuppressWarnings("rawtypes")
public final class ChipClick implements NullaryCallback {
    private final BodyBuilder onChange;
    private final boolean active;
    private final FileCategory category;

    /**
     * The kind byte is not stored; this class does the same thing whatever kind is given.
     */
    public ChipClick(BodyBuilder onChange, boolean active, FileCategory category, byte kind) {
        this.onChange = onChange;
        this.active = active;
        this.category = category;
    }

    @Override
    public Object invoke() {
        return SearchFilterKt.invokeOnCategoryToggled(onChange, active, category);
    }
}
