package unnamed;

/** MaterialTheme's values as the lowered code reads them. */
public final class ThemeAccess {
    private ThemeAccess() {
    }

    /** MaterialTheme.typography, as a TypeScale. */
    public static TypeScale typography(androidx.compose.runtime.Composer composer) {
        return (TypeScale) composer.consume(TypographyLocal.LOCAL.real);
    }
}
