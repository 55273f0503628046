/*
 * Restart block for one colour circle on the app icon page. It captures the colour, whether it is
 * selected, its click callback and the first call's flags. When invoked, it calls the restart
 * function with the given composer and force flags.
 */
package unnamed;

import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.system.AppIconColor;

/** The restart block of a colour circle of the app icon page (app code). */
@SuppressWarnings("rawtypes")
public final class IconChoiceRecomposer implements kotlin.jvm.functions.Function2 {
    private final AppIconColor color;
    private final boolean selected;
    private final UnitCallback onClick;
    private final int changed;

    public IconChoiceRecomposer(AppIconColor color, boolean selected, UnitCallback onClick, int changed, byte kind) {
        this.color = color;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Every invocation goes to restartIconChoice with the same captured values; only the
        // composer and force vary.
        return AppIconSettingsKt.restartIconChoice(color, selected, onClick, changed, (ComposeScope) composer, (Integer) force);
    }
}
