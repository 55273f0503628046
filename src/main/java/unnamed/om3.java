package unnamed;

import de.dalbevik.needafile.about.ShieldBadgeKt;

/** A semantics lambda of the first obfuscated build, picked by kind: kind 1 describes a shield badge and makes it a button when it has a click. */
public final class om3 implements m92<Object, Object> {
    private final String description;
    private final b92 onClick;
    private final byte kind;

    public om3(String description, b92 onClick, byte kind) {
        this.description = description;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        if (kind != 1) {
            throw new IllegalStateException("om3 kind " + kind);
        }
        return ShieldBadgeKt.applyShieldBadgeSemantics(description, onClick, (lh5) receiver);
    }
}
