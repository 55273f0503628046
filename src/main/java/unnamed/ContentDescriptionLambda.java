package unnamed;

import de.dalbevik.needafile.settings.AppIconSettingsKt;

/** The semantics block of a colour circle of the app icon page (app code). */
@SuppressWarnings("rawtypes")
public final class ContentDescriptionLambda implements ValueCallback {
    private final String label;

    public ContentDescriptionLambda(String label, byte kind) {
        this.label = label;
    }

    @Override
    public Object invoke(Object semantics) {
        return AppIconSettingsKt.describeIcon(label, (SemanticsScope) semantics);
    }
}
