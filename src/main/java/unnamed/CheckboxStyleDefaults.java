package unnamed;

import androidx.compose.material3.CheckboxDefaults;

/** material3's CheckboxDefaults under the lowered code's name. */
public final class CheckboxStyleDefaults {
    private CheckboxStyleDefaults() {
    }

    /** The default checkbox colours of a scheme. */
    public static CheckboxColorSet defaultColors(ColorScheme scheme) {
        return new CheckboxColorSet(CheckboxDefaults.INSTANCE.getDefaultCheckboxColors$material3(scheme.real));
    }
}
