/*
 * Keeps the arguments of one ShieldBadge call and, when invoked with a composer and a force value,
 * runs recomposeShieldBadge with them again.
 */
package unnamed;

import de.dalbevik.needafile.about.ShieldBadgeKt;

/** A restart lambda of the first obfuscated build, picked by kind: kind 1 calls ShieldBadge again with its arguments. */
public final class c71 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String label;
    private final String value;
    private final long color;
    private final b92 onClick;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public c71(String label, String value, long color, b92 onClick, int changed, int defaults, byte kind) {
        this.label = label;
        this.value = value;
        this.color = color;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 1 has a body; any other kind throws IllegalStateException naming the kind.
        if (kind != 1) {
            throw new IllegalStateException("c71 kind " + kind);
        }
        // Composer is cast to jo0 and force to Integer, so other types fail with
        // ClassCastException.
        return ShieldBadgeKt.recomposeShieldBadge(label, value, color, onClick, changed, defaults, (jo0) composer, (Integer) force);
    }
}
