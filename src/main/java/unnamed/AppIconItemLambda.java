package unnamed;

import de.dalbevik.needafile.settings.ComposableSingletons$AppIconSettingsKt;

/** The app icon page's fixed list items (app code): 11 the hint, 12 the bottom spacer; the tree's ComposableLambdaFactory is another version's. */
@SuppressWarnings("rawtypes")
public final class AppIconItemLambda implements kotlin.jvm.functions.Function3 {
    private final byte kind;

    public AppIconItemLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item, Object composer, Object changed) {
        return kind == 11 ? ComposableSingletons$AppIconSettingsKt.hintItem((ItemScope) item, (Composer) composer, (Integer) changed)
                : ComposableSingletons$AppIconSettingsKt.bottomSpacerItem((ItemScope) item, (Composer) composer, (Integer) changed);
    }
}
