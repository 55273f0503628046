/*
 * Function of one argument that applies the captured DesignStyle to a ThemeSettings value. Kind 0
 * uses the appearance settings helper, and any other kind uses the onboarding helper. The
 * constructor takes the style first and the kind byte second.
 */
package unnamed;

import de.dalbevik.design.components.OnboardingKt;
import de.dalbevik.design.settings.AppearanceSettingsKt;
import de.dalbevik.design.theme.DesignStyle;
import de.dalbevik.design.theme.ThemeSettings;

public final class ThemeSettingsLambda implements BodyBuilder {
    public final byte kind;

    public final DesignStyle style;

    public ThemeSettingsLambda(DesignStyle designStyle, byte b) {
        this.kind = b;
        this.style = designStyle;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                return AppearanceSettingsKt.withDesignStyle(this.style, (ThemeSettings) value);
            default:
                return OnboardingKt.withStyle(this.style, (ThemeSettings) value);
        }
    }
}
