/*
 * Reads theme values from the composer: the colour scheme through LocalTheme.a, and the typography
 * by wrapping material3's current LocalTypography in a TypeScale.
 */
package unnamed;

/** MaterialTheme's colour scheme and typography under BrowserLayoutKt's names. */
public final class MaterialTheme {
    private MaterialTheme() {
    }

    /** MaterialTheme.colorScheme. */
    public static ColorValue z(androidx.compose.runtime.Composer composer) {
        return composer.consume(LocalTheme.a);
    }

    /** MaterialTheme.typography. */
    public static TypeScale G(androidx.compose.runtime.Composer composer) {
        // A new wrapper is made on each call.
        return new TypeScale(composer.consume(androidx.compose.material3.TypographyKt.getLocalTypography()));
    }
}
