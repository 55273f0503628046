/*
 * Composable lambda for a tile group's content. It captures a tile card scope and the design
 * shapes, then forwards the composer and change flags to the tile group content function when
 * invoked.
 */
package unnamed;

import de.dalbevik.design.components.TileCardScope;
import de.dalbevik.design.components.TilesKt;
import de.dalbevik.design.theme.DesignShapes;

/** The app's compiled lambda: kind 10 is the content of a tile group (TilesKt.tileGroupContent). */
@SuppressWarnings("rawtypes")
public final class GroupContentLambda implements kotlin.jvm.functions.Function2 {
    private final TileCardScope scope;
    private final DesignShapes shapes;
    private final byte kind;

    public GroupContentLambda(TileCardScope scope, DesignShapes shapes, byte kind) {
        this.scope = scope;
        this.shapes = shapes;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The kind is only checked when the lambda is invoked, so a wrong kind fails at
        // composition rather than at construction.
        if (kind != 10) {
            throw new IllegalStateException("no target for kind " + kind);
        }
        // The composer must be a UiComposer and the flags an Integer.
        return TilesKt.tileGroupContent(scope, shapes, (UiComposer) composer, (Integer) changed);
    }
}
