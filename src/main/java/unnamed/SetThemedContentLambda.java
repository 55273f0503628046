package unnamed;

import de.dalbevik.design.theme.ThemeSettings;
import de.dalbevik.design.theme.ThemeSettingsStore;
import de.dalbevik.needafile.theme.ThemedContentKt;

/**
 * The composable lambdas of setThemedContent (app code): kind 8 is the activity's content,
 * themedContentWithStore(store, content); kind 9 is the theme's content, themedContent(content, settings).
 */
public final class SetThemedContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    private final Object first;
    private final Object second;
    private final byte kind;

    public SetThemedContentLambda(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind == 8) {
            return ThemedContentKt.themedContentWithStore((ThemeSettingsStore) first, (Function3) second, (Composer) composer, (Integer) changed);
        }
        return ThemedContentKt.themedContent((Function3) first, (ThemeSettings) second, (Composer) composer, (Integer) changed);
    }
}
