/*
 * A draw block for a progress fill. Each invoke wraps the content draw scope in a new
 * NodeDrawScope, passes it with the captured band, direction flag, colours and paint to
 * SurfaceProgressKt.progressFillDrawAccess, and returns Unit.
 */
package unnamed;

import androidx.compose.ui.graphics.Paint;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import de.dalbevik.design.components.ProgressBand;
import de.dalbevik.design.components.ProgressColors;
import de.dalbevik.design.components.SurfaceProgressKt;

/** An app lambda of SurfaceProgressKt (kind 4): progressFill's onDrawWithContent block, given the scope as a NodeDrawScope. */
public final class FillDrawLambda implements kotlin.jvm.functions.Function1<ContentDrawScope, kotlin.Unit> {
    private final ProgressBand band;
    private final boolean reversed;
    private final ProgressColors colors;
    /**
     * The same Paint object goes to every draw, so it is shared across frames rather than made for
     * each call.
     */
    private final Paint paint;
    private final byte kind;

    public FillDrawLambda(ProgressBand band, boolean reversed, ProgressColors colors, Paint paint, byte kind) {
        this.band = band;
        this.reversed = reversed;
        this.colors = colors;
        this.paint = paint;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(ContentDrawScope scope) {
        SurfaceProgressKt.progressFillDrawAccess(band, reversed, colors, paint, new NodeDrawScope(scope));
        return kotlin.Unit.INSTANCE;
    }
}
