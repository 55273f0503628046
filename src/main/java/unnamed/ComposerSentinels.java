package unnamed;

/** A name of Composer.Companion.Empty: what rememberedValue gives for an empty slot. */
public final class ComposerSentinels {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;

    private ComposerSentinels() {
    }
}
