/*
 * One class covers both groups of the app icon page. The constructor that is used sets colorGroup,
 * and invoke forwards the same four captured values, plus the group scope, to either
 * AppIconSettingsKt.colorGroup or motifGroup.
 */
package unnamed;

import de.dalbevik.design.components.SettingsGroupScope;
import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.system.AppIconColor;

/** The rows of the app icon page's two groups (app code): the motif group, or the colour group. */
@SuppressWarnings("rawtypes")
public final class SettingsGroupContent implements ValueCallback {
    private final AppIconColor color;
    /**
     * Holds isClassic for the motif group and followAccent for the colour group, depending on
     * which constructor ran.
     */
    private final boolean flag;
    private final Config config;
    /**
     * Holds the motif key state for the motif group and the choice key state for the colour group.
     */
    private final MutableValue state;
    private final boolean colorGroup;

    public SettingsGroupContent(AppIconColor color, boolean isClassic, Config config, MutableValue motifKey) {
        this.color = color;
        this.flag = isClassic;
        this.config = config;
        this.state = motifKey;
        this.colorGroup = false;
    }

    public SettingsGroupContent(boolean followAccent, Config config, AppIconColor color, MutableValue choiceKey) {
        this.color = color;
        this.flag = followAccent;
        this.config = config;
        this.state = choiceKey;
        this.colorGroup = true;
    }

    @Override
    public Object invoke(Object scope) {
        // The argument order differs between the two targets only in name; both take color, flag,
        // config and state in the same positions.
        return colorGroup ? AppIconSettingsKt.colorGroup(color, flag, config, state, (SettingsGroupScope) scope)
                : AppIconSettingsKt.motifGroup(color, flag, config, state, (SettingsGroupScope) scope);
    }
}
