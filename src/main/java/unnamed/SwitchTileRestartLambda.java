/*
 * Captures one switch tile call so it can be rerun: invoke passes the ten captured values, the
 * composer and the force value to TilesKt.restartSwitchTile and returns its result.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.components.TilesKt;

/** The app's compiled restart lambda of SwitchTile: calls TilesKt.restartSwitchTile with the captured arguments. */
@SuppressWarnings("rawtypes")
public final class SwitchTileRestartLambda implements kotlin.jvm.functions.Function2 {
    private final String title;
    private final boolean checked;
    private final Lambda1 onCheckedChange;
    private final ShapeSpec shape;
    private final UiModifier modifier;
    private final ImageVector icon;
    private final String summary;
    private final boolean enabled;
    /**
     * changed and defaults are the flags of the captured call, fixed at construction; the force
     * value arrives separately on each invoke.
     */
    private final int changed;
    private final int defaults;

    public SwitchTileRestartLambda(String title, boolean checked, Lambda1 onCheckedChange, ShapeSpec shape, UiModifier modifier,
            ImageVector icon, String summary, boolean enabled, int changed, int defaults) {
        this.title = title;
        this.checked = checked;
        this.onCheckedChange = onCheckedChange;
        this.shape = shape;
        this.modifier = modifier;
        this.icon = icon;
        this.summary = summary;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer must be a UiComposer and force an Integer, or the casts throw.
        return TilesKt.restartSwitchTile(title, checked, onCheckedChange, shape, modifier, icon, summary, enabled, changed, defaults,
                (UiComposer) composer, (Integer) force);
    }
}
