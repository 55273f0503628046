/*
 * Draws the content of a tile card title's action button from a three-argument call, but only for
 * kind 23. The row scope is wrapped in RowContentScope before TilesKt receives it.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import de.dalbevik.design.components.TileCardAction;
import de.dalbevik.design.components.TilesKt;

/** The app's compiled lambda: kind 23 is the content of a tile card title's action button (TilesKt.tileTitleActionContent). */
@SuppressWarnings("rawtypes")
public final class ActionContentLambda implements kotlin.jvm.functions.Function3 {
    private final TileCardAction action;
    private final byte kind;

    public ActionContentLambda(TileCardAction action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // Any other kind, such as 5, is accepted at construction and fails only when invoke runs,
        // so a wrong kind shows up only when the content is drawn.
        if (kind != 23) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        return TilesKt.tileTitleActionContent(action, new RowContentScope((RowScope) scope), (UiComposer) composer, (Integer) changed);
    }
}
