package unnamed;

/** androidx.compose.ui.graphics.Color boxed under the first obfuscated build's name (a is its long), with Color.Companion's colours. */
public final class wi0 {
    /** Black. */
    public static final long b = h21.i(0xFF000000L);
    /** White. */
    public static final long c = h21.i(0xFFFFFFFFL);

    public final long a;

    public wi0(long a) {
        this.a = a;
    }

    /** Color.copy(alpha = alpha). */
    public static long c(long color, float alpha) {
        return ColorValue.withAlpha(color, alpha);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof wi0 && ((wi0) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
