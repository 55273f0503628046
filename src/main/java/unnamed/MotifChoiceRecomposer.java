/*
 * Keeps a motif tile's arguments so the runtime can run the tile again: invoke passes them to
 * AppIconSettingsKt.restartMotifChoice, together with the composer and force value it receives.
 */
package unnamed;

import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.system.AppIcon;

/** The restart block of a motif tile of the app icon page (app code). */
@SuppressWarnings("rawtypes")
public final class MotifChoiceRecomposer implements kotlin.jvm.functions.Function2 {
    private final AppIcon icon;
    private final String label;
    private final boolean selected;
    private final UnitCallback onClick;
    /**
     * The field is final, so every restart passes the same changed bits.
     */
    private final int changed;

    public MotifChoiceRecomposer(AppIcon icon, String label, boolean selected, UnitCallback onClick, int changed) {
        this.icon = icon;
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer is cast to ComposeScope and force to Integer; an argument of another type
        // throws ClassCastException here.
        return AppIconSettingsKt.restartMotifChoice(icon, label, selected, onClick, changed, (ComposeScope) composer, (Integer) force);
    }
}
