/*
 * Adapts the four-argument tile lambda to DetailsKt's detailLines functions. invoke wraps the raw
 * modifier, shape and composer in the lowered types, then the kind byte picks which of three
 * functions draws the detail.
 */
package unnamed;

import de.dalbevik.design.components.Detail;
import de.dalbevik.design.components.DetailsKt;

/** A tile of detailLines, picked by kind: 2 a detail alone on its line, 3 and 4 the first and second of two short ones. */
public final class DetailLineLambda implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    private final Detail detail;
    private final byte kind;

    public DetailLineLambda(Detail detail, byte kind) {
        this.detail = detail;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object modifier, Object shape, Object composer, Object changed) {
        Modifier tileModifier = ModifierCompanion.wrap((androidx.compose.ui.Modifier) modifier);
        // A value that is already a Shape is used as it is; any other value must be a Compose
        // Shape and is wrapped in RoundedShape, otherwise the cast throws.
        Shape tileShape = shape instanceof Shape ? (Shape) shape : new RoundedShape((androidx.compose.ui.graphics.Shape) shape);
        Composer tileComposer = Composer.wrap((androidx.compose.runtime.Composer) composer);
        switch (kind) {
            case 3:
                return DetailsKt.detailLinesFirst(detail, tileModifier, tileShape, tileComposer, (Integer) changed);
            case 4:
                return DetailsKt.detailLinesSecond(detail, tileModifier, tileShape, tileComposer, (Integer) changed);
            // Any kind other than 3 or 4 falls through to the single-line tile, not only kind 2.
            default:
                return DetailsKt.detailLinesSingle(detail, tileModifier, tileShape, tileComposer, (Integer) changed);
        }
    }
}
