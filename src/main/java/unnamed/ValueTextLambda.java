/*
 * Wraps one composable call as a Function2 that takes the composer and its change flags, so it can
 * be passed wherever a content lambda is expected; invoke picks the DetailsKt function by kind.
 */
package unnamed;

import de.dalbevik.design.components.Detail;
import de.dalbevik.design.components.DetailsKt;

/** A composable lambda of the details, picked by kind: 1 a detail row's selectable value, 2 a detail tile's. */
public final class ValueTextLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Object value;
    private final long color;
    private final TextStyle style;
    private final byte kind;

    public ValueTextLambda(Object value, long color, TextStyle style, byte kind) {
        this.value = value;
        this.color = color;
        this.style = style;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Any kind other than 1 takes the tile path, so value must be a String for kind 1 and a
        // Detail otherwise; a mismatch throws ClassCastException.
        return kind == 1
                ? DetailsKt.detailRowValue((String) value, color, style, (Composer) composer, (Integer) changed)
                : DetailsKt.detailTileValue((Detail) value, color, style, (Composer) composer, (Integer) changed);
    }
}
