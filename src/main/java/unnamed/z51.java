/*
 * Captures the arguments of one DetailRow call and replays them. Invoke hands the label, value,
 * modifier, colour, the two style flags and both bit masks to DetailsKt.invokeDetailRow. It adds
 * the composer and force value it is given. The fields are final, so every replay uses the values
 * captured at construction.
 */
package unnamed;

import de.dalbevik.design.myzel.DetailsKt;

/** A restart lambda of the second obfuscated build, picked by kind: kind 1 calls the Myzel DetailRow again with its arguments. */
public final class z51 implements g82<Object, Object, Object> {
    private final String label;
    private final String value;
    private final el3 modifier;
    private final long color;
    private final boolean useValueStyle;
    private final boolean wrapValue;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public z51(String label, String value, el3 modifier, long color, boolean useValueStyle, boolean wrapValue, int changed, int defaults, byte kind) {
        this.label = label;
        this.value = value;
        this.modifier = modifier;
        this.color = color;
        this.useValueStyle = useValueStyle;
        this.wrapValue = wrapValue;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The casts throw ClassCastException if the composer is not an on0 or force is not an
        // Integer.
        return DetailsKt.invokeDetailRow(label, value, modifier, color, useValueStyle, wrapValue, changed, defaults, (on0) composer, (Integer) force);
    }
}
