/*
 * Holds the arguments of one TabChip call so that the composition can run it again. The
 * constructor captures the label, selection, both click callbacks, modifier, icon, the two labels
 * and the two bit masks. Invoke hands all of them back to ChipsKt.tabChipRestart together with the
 * composer and the force value it receives. Nothing changes after construction, so each restart
 * passes the same arguments.
 */
package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;
import de.dalbevik.design.components.ChipsKt;

/** TabChip's restart lambda under the second obfuscated build's name: calls it again with its arguments. */
public final class yq3 implements g82<Object, Object, Object> {
    private final String label;
    private final boolean selected;
    private final r72 onClick;
    private final el3 modifier;
    private final ImageVector icon;
    private final r72 trailingAction;
    private final String trailingActionLabel;
    private final String clickLabel;
    /**
     * The changed and defaults masks from the first call are stored as they were and passed on
     * unchanged next to the force value.
     */
    private final int changed;
    private final int defaults;

    public yq3(String label, boolean selected, r72 onClick, el3 modifier, ImageVector icon, r72 trailingAction, String trailingActionLabel,
            String clickLabel, int changed, int defaults) {
        this.label = label;
        this.selected = selected;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.trailingAction = trailingAction;
        this.trailingActionLabel = trailingActionLabel;
        this.clickLabel = clickLabel;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The composer is cast to on0 and force to Integer. Either cast throws ClassCastException
        // if the argument has another type.
        return ChipsKt.tabChipRestart(label, selected, onClick, modifier, icon, trailingAction, trailingActionLabel, clickLabel, changed, defaults,
                (on0) composer, (Integer) force);
    }
}
