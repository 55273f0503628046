/*
 * One Function3 serves two composable contents, and a null pattern selects which. The public
 * constructors decide this: the one taking use24Hour leaves pattern null and builds the whole
 * sheet body, and the one taking a pattern leaves use24Hour null and draws a single pattern row.
 * Both go through the private constructor, and invoke branches on pattern to call the matching
 * DateTimeFormatSheetKt function.
 */
package unnamed;

import de.dalbevik.design.components.RowPosition;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.settings.DateTimeFormatSheetKt;

/**
 * DateTimeFormatSheet's composable content (app code): without a pattern the sheet's body (OptionsSheet's
 * ColumnScope), with one the row of that date pattern (a settings row at its RowPosition).
 */
@SuppressWarnings("rawtypes")
public final class DateFormatContent implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final String pattern;
    private final Config config;
    private final Action onChanged;
    private final long now;
    private final MutableState dateFormat;
    private final MutableState use24Hour;

    public DateFormatContent(Config config, Action onChanged, long now, MutableState dateFormat, MutableState use24Hour) {
        this(null, config, onChanged, now, dateFormat, use24Hour);
    }

    public DateFormatContent(String pattern, Config config, Action onChanged, long now, MutableState dateFormat) {
        this(pattern, config, onChanged, now, dateFormat, null);
    }

    private DateFormatContent(String pattern, Config config, Action onChanged, long now, MutableState dateFormat, MutableState use24Hour) {
        this.pattern = pattern;
        this.config = config;
        this.onChanged = onChanged;
        this.now = now;
        this.dateFormat = dateFormat;
        this.use24Hour = use24Hour;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // A null pattern means the sheet case, the only case where use24Hour is set; the row
        // branch below never reads it.
        if (pattern == null) {
            // OptionsSheet hands its content the real ColumnScopeInstance.
            ColumnScope column = scope instanceof ColumnScope ? (ColumnScope) scope : new ColumnScope((androidx.compose.foundation.layout.ColumnScope) scope);
            return DateTimeFormatSheetKt.buildSheetContent(config, onChanged, now, dateFormat, use24Hour, column, (Composer) composer, (Integer) changed);
        }
        // In the row case the first argument is cast to RowPosition, so the caller must pass a row
        // position here rather than a scope.
        return DateTimeFormatSheetKt.showDatePatternRow(pattern, config, onChanged, now, dateFormat,
                (RowPosition) scope, (Composer) composer, (Integer) changed);
    }
}
