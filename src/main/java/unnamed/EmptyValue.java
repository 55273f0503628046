package unnamed;

/** A name of Composer.Companion.Empty: what rememberedValue gives for an empty slot. */
public final class EmptyValue {
    public static final Object INSTANCE = androidx.compose.runtime.Composer.Companion.getEmpty();

    private EmptyValue() {
    }
}
