/*
 * Holds a pad key's arguments so its recompose scope can call invoke later. invoke passes them,
 * with the composer and forced flags, to LockPadsKt.restartPadKey.
 */
package unnamed;

import de.dalbevik.needafile.security.LockPadsKt;

/** The restart block of a pad key: recomposes it with its saved arguments. */
@SuppressWarnings("rawtypes")
public final class PadKeyRestart implements kotlin.jvm.functions.Function2 {
    private final boolean enabled;
    private final Action onClick;
    private final boolean selected;
    private final BinaryFunction content;
    private final int changed;
    private final int defaults;

    public PadKeyRestart(boolean enabled, Action onClick, boolean selected, BinaryFunction content, int changed, int defaults) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.selected = selected;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object forced) {
        // composer must be a Composer and forced an Integer, or the casts throw
        // ClassCastException; changed and defaults are the values saved at construction.
        return LockPadsKt.restartPadKey(enabled, onClick, selected, content, changed, defaults, (Composer) composer, (Integer) forced);
    }
}
