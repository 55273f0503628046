package unnamed;

/** Composer.Empty under another name: what rememberedValue gives for an empty slot. */
public final class Slots {
    public static final Object EMPTY = EmptyValue.INSTANCE;

    private Slots() {
    }
}
