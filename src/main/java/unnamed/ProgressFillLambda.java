/*
 * Wraps progressFill's drawWithCache block as a Function1. The colours, band and reversed flag are
 * captured at construction, and each invoke passes them unchanged, together with the cache scope,
 * to SurfaceProgressKt.progressFillCacheAccess.
 */
package unnamed;

import androidx.compose.ui.draw.CacheDrawScope;
import de.dalbevik.design.components.ProgressBand;
import de.dalbevik.design.components.ProgressColors;
import de.dalbevik.design.components.SurfaceProgressKt;

/** An app lambda of SurfaceProgressKt (kind 4): progressFill's drawWithCache block. */
public final class ProgressFillLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    private final ProgressColors colors;
    private final ProgressBand band;
    private final boolean reversed;
    private final byte kind;

    public ProgressFillLambda(ProgressColors colors, ProgressBand band, boolean reversed, byte kind) {
        this.colors = colors;
        this.band = band;
        this.reversed = reversed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object cacheScope) {
        // The argument is cast to CacheDrawScope, so any other receiver fails with
        // ClassCastException before the app code runs.
        return SurfaceProgressKt.progressFillCacheAccess(colors, band, reversed, (CacheDrawScope) cacheScope);
    }
}
