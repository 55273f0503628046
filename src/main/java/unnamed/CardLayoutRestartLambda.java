/*
 * Captures a TileCardLayout call's title, modifier, scope, action and flags so the call can be
 * repeated later. invoke adds the composer and new force flags and calls
 * TilesKt.restartTileCardLayout.
 */
package unnamed;

import de.dalbevik.design.components.TileCardAction;
import de.dalbevik.design.components.TileCardScope;
import de.dalbevik.design.components.TilesKt;

/** The app's compiled restart lambda: kind 4 calls TilesKt.restartTileCardLayout with the captured arguments. */
@SuppressWarnings("rawtypes")
public final class CardLayoutRestartLambda implements kotlin.jvm.functions.Function2 {
    private final String title;
    private final UiModifier modifier;
    private final TileCardScope scope;
    private final TileCardAction action;
    private final int changed;
    /**
     * Passed back unchanged alongside changed on every invoke.
     */
    private final int defaults;
    private final byte kind;

    public CardLayoutRestartLambda(String title, UiModifier modifier, TileCardScope scope, TileCardAction action, int changed, int defaults, byte kind) {
        this.title = title;
        this.modifier = modifier;
        this.scope = scope;
        this.action = action;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 4 reaches the call. Other kinds throw IllegalStateException when invoked, so a
        // wrong code goes unnoticed until then.
        if (kind != 4) {
            throw new IllegalStateException("no restart target for kind " + kind);
        }
        // The composer must be a UiComposer and force an Integer, or the casts throw
        // ClassCastException.
        return TilesKt.restartTileCardLayout(title, modifier, scope, action, changed, defaults, (UiComposer) composer, (Integer) force);
    }
}
