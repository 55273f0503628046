/*
 * Handles a tap on one app icon choice by passing the choice, the config and the shared state to
 * AppIconSettingsKt.
 */
package unnamed;

import de.dalbevik.needafile.settings.AppIconSettingsKt;
import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.system.AppIconColor;
import de.dalbevik.needafile.system.AppIconMotif;

/** A tap on a choice of the app icon page (app code): 0 a colour, 1 a motif. */
@SuppressWarnings("rawtypes")
public final class ChoiceClickLambda implements UnitCallback {
    private final Object choice;
    private final Config config;
    private final MutableValue state;

    public ChoiceClickLambda(Object choice, Config config, MutableValue state, byte kind) {
        this.choice = choice;
        this.config = config;
        this.state = state;
    }

    @Override
    public Object invoke() {
        // The choice's runtime type, not the kind byte, picks the handler: a motif goes to
        // chooseMotifClicked, and anything else is cast to AppIconColor.
        return choice instanceof AppIconMotif ? AppIconSettingsKt.chooseMotifClicked((AppIconMotif) choice, config, state)
                : AppIconSettingsKt.chooseColorClicked((AppIconColor) choice, config, state);
    }
}
