/*
 * Captures the app icon page's list inputs once, in the constructor, and on each invocation passes
 * all of them together with the list scope to AppIconSettingsKt.listContent, returning its result
 * unchanged.
 */
package unnamed;

import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.system.AppIconColor;

/** The app icon page's list content (app code); the tree's AppIconSettingsLambda is another version's. */
@SuppressWarnings("rawtypes")
public final class AppIconListLambda implements ValueCallback {
    private final boolean isClassic;
    private final Config config;
    private final AppIconColor color;
    private final MutableValue motifKey;
    private final boolean followAccent;
    private final MutableValue choiceKey;

    public AppIconListLambda(boolean isClassic, Config config, AppIconColor color, MutableValue motifKey, boolean followAccent,
            MutableValue choiceKey) {
        this.isClassic = isClassic;
        this.config = config;
        this.color = color;
        this.motifKey = motifKey;
        this.followAccent = followAccent;
        this.choiceKey = choiceKey;
    }

    @Override
    public Object invoke(Object listScope) {
        // The argument is cast to ListScope without a check, so any other type fails with
        // ClassCastException before listContent runs.
        return AppIconSettingsKt.listContent(isClassic, config, color, motifKey, followAccent, choiceKey, (ListScope) listScope);
    }
}
