package unnamed;

/** A name of Composer.Companion: Empty, what rememberedValue gives for an empty slot. */
public final class Composers {
    public static final Object Empty = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object EMPTY = Empty;

    private Composers() {
    }
}
