package unnamed;

/** A name of Composer.Companion.Empty: what rememberedValue gives for an empty slot. */
public final class SlotSentinel {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private SlotSentinel() {
    }
}
