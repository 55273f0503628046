/*
 * Holds the arguments of one status tile call. When invoked with a composer and a force value, it
 * replays them through DetailsKt.statusTileRestart.
 */
package unnamed;

import de.dalbevik.design.components.CardStatus;
import de.dalbevik.design.components.DetailsKt;

/** The restart block of a status tile (kind 0). */
public final class StatusTileRestartLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final CardStatus status;
    private final Shape shape;
    private final Modifier modifier;
    /**
     * changed and defaults are kept from construction and passed back untouched.
     */
    private final int changed;
    private final int defaults;
    private final byte kind;

    public StatusTileRestartLambda(CardStatus status, Shape shape, Modifier modifier, int changed, int defaults, byte kind) {
        this.status = status;
        this.shape = shape;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer must be a Composer and force an Integer; otherwise the casts fail, and a
        // null force fails on unboxing.
        return DetailsKt.statusTileRestart(status, shape, modifier, changed, defaults, (Composer) composer, (Integer) force);
    }
}
