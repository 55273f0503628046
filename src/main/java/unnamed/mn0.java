package unnamed;

/** Composer.Empty under the second obfuscated build's name: what rememberedValue gives for an empty slot. */
public final class mn0 {
    public static final Object a = androidx.compose.runtime.Composer.Companion.getEmpty();

    private mn0() {
    }
}
