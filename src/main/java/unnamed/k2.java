/*
 * Renders the about screen by casting the theme settings and composer and handing them, with its
 * activity, to AboutActivity.aboutContent.
 */
package unnamed;

import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.needafile.about.AboutActivity;

/** AboutActivity's themed content (app composable lambda, kind 0): the about screen. */
public final class k2 implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final AboutActivity activity;

    public k2(AboutActivity activity, byte kind) {
        // The kind argument is not kept, so every call renders the about content.
        this.activity = activity;
    }

    @Override
    public Object invoke(Object settings, Object composer, Object changed) {
        return AboutActivity.aboutContent(activity, (ThemeSettings) settings, (jo0) composer, (Integer) changed);
    }
}
