/*
 * Keeps one date pattern and the selected date format state. When Compose invokes it with a
 * composer and change flags, it draws that row's radio mark through the date-time format sheet.
 */
package unnamed;

import de.dalbevik.needafile.settings.DateTimeFormatSheetKt;

/** DateTimeFormatSheet's radio mark of a date pattern row (app composable lambda, kind 8). */
@SuppressWarnings("rawtypes")
public final class PatternRowLabel implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final String pattern;
    private final MutableState dateFormat;

    public PatternRowLabel(String pattern, MutableState dateFormat, byte kind) {
        this.pattern = pattern;
        this.dateFormat = dateFormat;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The change flags must arrive as an Integer.
        return DateTimeFormatSheetKt.showPatternLabel(pattern, dateFormat, (Composer) composer, (Integer) changed);
    }
}
