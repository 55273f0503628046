/*
 * A no-argument click action that captures the chosen pattern with the config, change callback and
 * dateFormat state. On invoke it hands all four to DateTimeFormatSheetKt.onDateFormatChanged and
 * returns that call's result.
 */
package unnamed;

import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.settings.DateTimeFormatSheetKt;

/** DateTimeFormatSheet's click on a date pattern row (app code, kind 2): stores the pattern. */
@SuppressWarnings("rawtypes")
public final class DateFormatSelectAction implements Action<Object> {
    private final String pattern;
    private final Config config;
    private final Action onChanged;
    private final MutableState dateFormat;

    public DateFormatSelectAction(String pattern, Config config, Action onChanged, MutableState dateFormat, byte kind) {
        this.pattern = pattern;
        this.config = config;
        this.onChanged = onChanged;
        this.dateFormat = dateFormat;
    }

    /**
     * Every click repeats the same call with the same captured values, because nothing here
     * changes between invocations.
     */
    @Override
    public Object invoke() {
        return DateTimeFormatSheetKt.onDateFormatChanged(pattern, config, onChanged, dateFormat);
    }
}
