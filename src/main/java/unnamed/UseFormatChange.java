/*
 * Captures the settings, a callback and the held switch state, passing them with each toggled
 * value to the sheet's handler.
 */
package unnamed;

import de.dalbevik.needafile.settings.Config;
import de.dalbevik.needafile.settings.DateTimeFormatSheetKt;

/** DateTimeFormatSheet's 24-hour switch (app code, kind 0): stores the switch's new value. */
@SuppressWarnings("rawtypes")
public final class UseFormatChange implements BodyBuilder<Object, Object> {
    private final Config config;
    private final Action onChanged;
    private final MutableState use24Hour;

    public UseFormatChange(Config config, Action onChanged, MutableState use24Hour, byte kind) {
        this.config = config;
        this.onChanged = onChanged;
        this.use24Hour = use24Hour;
    }

    @Override
    public Object invoke(Object value) {
        // The value must be a Boolean or the cast throws; the handler's result is returned as is.
        return DateTimeFormatSheetKt.onUse24HourFormatChanged(config, onChanged, use24Hour, (Boolean) value);
    }
}
