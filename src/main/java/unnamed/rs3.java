package unnamed;

import de.dalbevik.needafile.about.ShieldBadgeKt;

/** A restart lambda of the first obfuscated build, picked by kind: kind 2 calls a shield badge's segment again with its arguments. */
public final class rs3 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String text;
    private final long color;
    private final int changed;
    private final byte kind;

    public rs3(String text, long color, int changed, byte kind) {
        this.text = text;
        this.color = color;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        if (kind != 2) {
            throw new IllegalStateException("rs3 kind " + kind);
        }
        return ShieldBadgeKt.recomposeBadgePart(text, color, changed, (jo0) composer, (Integer) force);
    }
}
