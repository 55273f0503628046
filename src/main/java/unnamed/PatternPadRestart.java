/*
 * Captures the pattern pad's arguments so Compose can run it again. When invoked with a composer
 * and forced flags, it passes the saved reset key, change flags, error and enabled states, pattern
 * callback and defaults mask to the lock pads' restart function.
 */
package unnamed;

import de.dalbevik.needafile.security.LockPadsKt;

/** The restart block of the pattern pad: recomposes it with its saved arguments. */
@SuppressWarnings("rawtypes")
public final class PatternPadRestart implements kotlin.jvm.functions.Function2 {
    private final BodyBuilder onPattern;
    private final int resetKey;
    private final boolean isError;
    private final boolean enabled;
    private final int changed;
    private final int defaults;

    public PatternPadRestart(BodyBuilder onPattern, int resetKey, boolean isError, boolean enabled, int changed, int defaults) {
        this.onPattern = onPattern;
        this.resetKey = resetKey;
        this.isError = isError;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object forced) {
        // The argument order differs from the constructor's, and the forced value must be an
        // Integer or the cast throws.
        return LockPadsKt.restartPatternPad(resetKey, changed, isError, enabled, onPattern, defaults, (Composer) composer, (Integer) forced);
    }
}
