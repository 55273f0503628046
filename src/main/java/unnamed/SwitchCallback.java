/*
 * One-argument callback for the app icon's follow-accent switch: each invocation passes the new
 * checked value, with the captured colour, config and choice key, to
 * AppIconSettingsKt.followAccentChanged.
 */
package unnamed;

import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.system.AppIconColor;

/** The follow-accent switch of the app icon page (app code). */
@SuppressWarnings("rawtypes")
public final class SwitchCallback implements ValueCallback {
    private final AppIconColor color;
    private final Config config;
    private final MutableValue choiceKey;

    public SwitchCallback(AppIconColor color, Config config, MutableValue choiceKey, byte kind) {
        this.color = color;
        this.config = config;
        this.choiceKey = choiceKey;
    }

    @Override
    public Object invoke(Object checked) {
        // Any argument that is not a Boolean throws ClassCastException.
        return AppIconSettingsKt.followAccentChanged(color, config, choiceKey, (Boolean) checked);
    }
}
