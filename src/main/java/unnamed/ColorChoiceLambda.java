/*
 * One Function3 class serves three composable bodies, chosen by kind. Each body gets the same icon
 * colour, config and choice key, plus the composer and change flags, and passes them to an
 * AppIconSettingsKt function. The first argument is adapted to fit each kind: passed through
 * FlowScope.of, cast to a RowPosition, or turned into a column scope. Any other kind throws.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import de.dalbevik.design.components.RowPosition;
import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.system.AppIconColor;

/** The app icon page's colour content lambdas (app code): 0 the colour choices, 1 the colour row, 2 its flow. */
@SuppressWarnings("rawtypes")
public final class ColorChoiceLambda implements kotlin.jvm.functions.Function3 {
    private final AppIconColor color;
    private final Config config;
    private final MutableValue choiceKey;
    private final byte kind;

    public ColorChoiceLambda(AppIconColor color, Config config, MutableValue choiceKey, byte kind) {
        this.color = color;
        this.config = config;
        this.choiceKey = choiceKey;
        this.kind = kind;
    }

    /** The column scope a content row hands its content, under the lowered code's name. */
    static ColumnContentScope column(Object scope) {
        // Reuses an existing wrapper instead of wrapping it again; any other scope must be a
        // ColumnScope, or the cast throws.
        return scope instanceof ColumnContentScope ? (ColumnContentScope) scope : new ColumnContentScope((ColumnScope) scope);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        ComposeScope c = (ComposeScope) composer;
        int flags = (Integer) changed;
        switch (kind) {
            case 0: return AppIconSettingsKt.colorChoices(color, config, choiceKey, FlowScope.of(scope), c, flags);
            case 1: return AppIconSettingsKt.colorRow(color, config, choiceKey, (RowPosition) scope, c, flags);
            case 2: return AppIconSettingsKt.colorFlow(color, config, choiceKey, column(scope), c, flags);
            default: throw new IllegalStateException("no target for kind " + kind);
        }
    }
}
