/*
 * Keeps the PIN pad's entered sequence, its digit, delete and submit callbacks, its enabled flag,
 * and the change flags and defaults mask so Compose can recompose it. invoke passes them in
 * constructor order, with the composer and forced flags, to the lock pads' restart function.
 */
package unnamed;

import de.dalbevik.needafile.security.LockPadsKt;

/** The restart block of the PIN pad: recomposes it with its saved arguments. */
@SuppressWarnings("rawtypes")
public final class PinPadRestart implements kotlin.jvm.functions.Function2 {
    private final String sequence;
    private final BodyBuilder onDigits;
    private final Action onDelete;
    private final Action onSubmit;
    private final boolean enabled;
    private final int changed;
    private final int defaults;

    public PinPadRestart(String sequence, BodyBuilder onDigits, Action onDelete, Action onSubmit, boolean enabled, int changed, int defaults) {
        this.sequence = sequence;
        this.onDigits = onDigits;
        this.onDelete = onDelete;
        this.onSubmit = onSubmit;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object forced) {
        // The composer must be a Composer and the forced flags an Integer, or the casts throw.
        return LockPadsKt.restartPinPad(sequence, onDigits, onDelete, onSubmit, enabled, changed, defaults, (Composer) composer, (Integer) forced);
    }
}
