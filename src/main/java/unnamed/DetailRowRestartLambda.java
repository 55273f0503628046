/*
 * Captures every argument of a detail row call, including its changed and defaults flags, so that
 * the composer can run the row again. invoke adds the composer and force flags and picks the
 * target function by kind.
 */
package unnamed;

import de.dalbevik.design.components.DetailsKt;

/** The restart block of a detail row: kind 0 on its Myzel path, 2 the row drawn here. */
public final class DetailRowRestartLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String label;
    private final String value;
    private final Modifier modifier;
    private final long color;
    private final boolean monospace;
    private final boolean selectable;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public DetailRowRestartLambda(String label, String value, Modifier modifier, long color, boolean monospace, boolean selectable, int changed,
            int defaults, byte kind) {
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.color = color;
        this.monospace = monospace;
        this.selectable = selectable;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 0 takes the first restart function; every other kind, not just 2, goes to
        // detailRowRestart, and both receive the same captured values.
        return kind == 0
                ? DetailsKt.detailRowMyzelRestart(label, value, modifier, color, monospace, selectable, changed, defaults, (Composer) composer, (Integer) force)
                : DetailsKt.detailRowRestart(label, value, modifier, color, monospace, selectable, changed, defaults, (Composer) composer, (Integer) force);
    }
}
