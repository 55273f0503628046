/*
 * Holds two captured arguments, the changed flags and a kind, and on invoke re-runs one tile
 * composable with them and the composer it is handed.
 */
package unnamed;

import de.dalbevik.design.components.TileCardAction;
import de.dalbevik.design.components.TileCardScope;
import de.dalbevik.design.components.TilesKt;

/** The app's compiled restart lambda with two captured values: kind 21 restarts a tile card title, kind 22 a tile grid. */
@SuppressWarnings("rawtypes")
public final class TripleRestartLambda implements kotlin.jvm.functions.Function2 {
    private final Object first;
    private final Object second;
    private final int changed;
    private final byte kind;

    public TripleRestartLambda(Object first, Object second, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Kind picks the target and the casts: 21 takes a String and a TileCardAction, 22 a
        // UiModifier and a TileCardScope; any other kind throws, and a capture of the wrong type
        // fails with ClassCastException.
        switch (kind) {
            case 21:
                return TilesKt.restartTileTitle((String) first, (TileCardAction) second, changed, (UiComposer) composer, (Integer) force);
            case 22:
                return TilesKt.restartTileGridLayout((UiModifier) first, (TileCardScope) second, changed, (UiComposer) composer, (Integer) force);
            default:
                throw new IllegalStateException("no restart target for kind " + kind);
        }
    }
}
