package unnamed;

import androidx.compose.material3.OutlinedTextFieldDefaults;

/** The outlined text field's default colours under the lowered code's name. */
public final class FieldColorDefaults {
    private FieldColorDefaults() {
    }

    /** OutlinedTextFieldDefaults.colors() of the composition's scheme, which [scheme] is. */
    public static FieldColors colors(ThemeColors scheme, androidx.compose.runtime.Composer composer) {
        return new FieldColors(OutlinedTextFieldDefaults.INSTANCE.colors(composer, 0));
    }
}
