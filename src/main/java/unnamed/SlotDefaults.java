package unnamed;

/** A name of Composer.Companion.Empty: what rememberedValue gives for an empty slot. */
public final class SlotDefaults {
    public static final Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private SlotDefaults() {
    }
}
