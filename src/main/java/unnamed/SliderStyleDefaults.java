package unnamed;

import androidx.compose.material3.SliderDefaults;

/** material3's SliderDefaults under the lowered code's name. */
public final class SliderStyleDefaults {
    public static final SliderStyleDefaults INSTANCE = new SliderStyleDefaults();

    private SliderStyleDefaults() {
    }

    /** The default slider colours of a scheme. */
    public static SliderColorSet defaultColors(ColorScheme scheme) {
        return new SliderColorSet(SliderDefaults.INSTANCE.getDefaultSliderColors$material3(scheme.real));
    }
}
