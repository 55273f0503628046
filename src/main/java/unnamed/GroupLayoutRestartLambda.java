/*
 * Restart lambda for a tile group layout. It holds the group's title, modifier, scope, action and
 * the change flags from the first call. When invoked with a composer and the force flags, it calls
 * the restart function again with all of them.
 */
package unnamed;

import de.dalbevik.design.components.TileCardAction;
import de.dalbevik.design.components.TileCardScope;
import de.dalbevik.design.components.TilesKt;

/** The app's compiled restart lambda: kind 7 calls TilesKt.restartTileGroupLayout with the captured arguments. */
@SuppressWarnings("rawtypes")
public final class GroupLayoutRestartLambda implements kotlin.jvm.functions.Function2 {
    private final String title;
    private final UiModifier modifier;
    private final TileCardScope scope;
    private final TileCardAction action;
    /**
     * These are the flags captured from the first composition; force arrives separately on each
     * restart.
     */
    private final int changed;
    private final byte kind;

    public GroupLayoutRestartLambda(String title, UiModifier modifier, TileCardScope scope, TileCardAction action, int changed, byte kind) {
        this.title = title;
        this.modifier = modifier;
        this.scope = scope;
        this.action = action;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Any kind but 7 throws on invoke, not at construction.
        if (kind != 7) {
            throw new IllegalStateException("no restart target for kind " + kind);
        }
        return TilesKt.restartTileGroupLayout(title, modifier, scope, action, changed, (UiComposer) composer, (Integer) force);
    }
}
