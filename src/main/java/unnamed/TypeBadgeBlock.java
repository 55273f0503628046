/*
 * Keeps every argument of one badge call, including the changed and default bit masks, so a
 * recomposition can replay the call with the same values.
 */
package unnamed;

import de.dalbevik.needafile.core.FileEntry;
import de.dalbevik.needafile.files.BrowserLayoutKt;

/** TypeBadge's restart block: runs it again with the arguments it was given. */
public final class TypeBadgeBlock implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final FileEntry entry;
    private final boolean forSelection;
    private final Modifier band;
    private final boolean monochrome;
    private final int changed;
    private final int defaultBits;

    public TypeBadgeBlock(FileEntry entry, boolean forSelection, Modifier band, boolean monochrome, int changed, int defaultBits) {
        this.entry = entry;
        this.forSelection = forSelection;
        this.band = band;
        this.monochrome = monochrome;
        this.changed = changed;
        this.defaultBits = defaultBits;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer arrives as the runtime's own Composer and is wrapped before the call; force
        // must be an Integer or the cast throws, while changed and defaultBits pass through
        // untouched.
        return BrowserLayoutKt.restartTypeBadge(entry, forSelection, band, monochrome, changed, defaultBits, Composer.wrap((androidx.compose.runtime.Composer) composer), (Integer) force);
    }
}
