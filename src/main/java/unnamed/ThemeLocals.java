package unnamed;

/** The theme's composition locals under another set of the lowered code's names. */
public final class ThemeLocals {
    /** The Material colour scheme (ColorSchemeKt.LocalColorScheme). */
    public static final ProvidedLocal colors = new ProvidedLocal(ColorSchemeKt.LocalColorScheme);
    /** The colour scheme as ThemeColors. */
    public static final LocalKey LOCAL_COLORS = new LocalKey(ColorLocal.Current);

    private ThemeLocals() {
    }
}
