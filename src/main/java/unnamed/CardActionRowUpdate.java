/*
 * Captures the arguments of a CardActionRow call so the call can be repeated later. invoke takes a
 * composer and new change flags and passes the captured list, long value, modifier and flags to
 * ActionCardKt.invokeCardActionRowRestart.
 */
package unnamed;

import de.dalbevik.design.components.ActionCardKt;
import java.util.List;

/** The app's compiled lambda: kind 0 is CardActionRow's restart block (ActionCardKt). */
@SuppressWarnings("rawtypes")
public final class CardActionRowUpdate implements kotlin.jvm.functions.Function2 {
    private final List group;
    private final long onSurface;
    private final Modifier modifier;
    private final int changed;
    private final int traceGroup;
    private final byte kind;

    public CardActionRowUpdate(List group, long onSurface, Modifier modifier, int changed, int traceGroup, byte kind) {
        this.group = group;
        this.onSurface = onSurface;
        this.modifier = modifier;
        this.changed = changed;
        this.traceGroup = traceGroup;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object scopeChanged) {
        // Only kind 0 has a target; any other code throws IllegalStateException when invoke runs,
        // not when the object is built.
        if (kind != 0) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        // The composer must be a Composer and the new flags an Integer, or the casts throw
        // ClassCastException.
        return ActionCardKt.invokeCardActionRowRestart(group, onSurface, modifier, changed, traceGroup, (Composer) composer,
                (Integer) scopeChanged);
    }
}
