package unnamed;

/** MaterialTheme.colorScheme and MaterialTheme.typography as the lowered code reads them. */
public final class Themes {
    private Themes() {
    }

    public static ColorValue colorScheme(androidx.compose.runtime.Composer composer) {
        return composer.consume(ColorSchemeKt.LocalColorScheme);
    }

    public static Typography typography(androidx.compose.runtime.Composer composer) {
        return composer.consume(TypographyLocal.typography);
    }
}
