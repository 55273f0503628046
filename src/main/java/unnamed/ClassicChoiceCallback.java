package unnamed;

import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.settings.Config;

/** A tap on the classic icon of the app icon page (app code). */
@SuppressWarnings("rawtypes")
public final class ClassicChoiceCallback implements UnitCallback {
    private final Config config;
    private final MutableValue motifKey;

    public ClassicChoiceCallback(Config config, MutableValue motifKey, byte kind) {
        this.config = config;
        this.motifKey = motifKey;
    }

    @Override
    public Object invoke() {
        return AppIconSettingsKt.chooseClassicClicked(config, motifKey);
    }
}
