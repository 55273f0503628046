/*
 * Holds the arguments of one detail tile call so Compose can rerun it later. invoke passes all
 * captured values, plus the composer and force flags, to one of two DetailsKt restart functions
 * chosen by the kind byte. The composer is cast to Composer and the flags to Integer, so any other
 * runtime type throws ClassCastException.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.components.Detail;
import de.dalbevik.design.components.DetailsKt;

/** The restart block of a detail tile: kind 0 the plain tile, 1 the tile with its action. */
public final class DetailTileRestartLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Detail detail;
    private final Shape shape;
    private final Modifier modifier;
    private final ClickAction onClick;
    private final ImageVector icon;
    private final String actionLabel;
    private final int changed;
    private final int defaults;
    private final byte kind;

    public DetailTileRestartLambda(Detail detail, Shape shape, Modifier modifier, ClickAction onClick, ImageVector icon, String actionLabel, int changed,
            int defaults, byte kind) {
        this.detail = detail;
        this.shape = shape;
        this.modifier = modifier;
        this.onClick = onClick;
        this.icon = icon;
        this.actionLabel = actionLabel;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Only kind 0 reaches detailTilePlainRestart. Every other value, not just 1, goes to
        // detailTileRestart.
        return kind == 0
                ? DetailsKt.detailTilePlainRestart(detail, shape, modifier, onClick, icon, actionLabel, changed, defaults, (Composer) composer, (Integer) force)
                : DetailsKt.detailTileRestart(detail, shape, modifier, onClick, icon, actionLabel, changed, defaults, (Composer) composer, (Integer) force);
    }
}
