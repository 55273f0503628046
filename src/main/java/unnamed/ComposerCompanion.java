package unnamed;

/** A name of Composer.Companion: Empty is what rememberedValue gives for an empty slot. */
public final class ComposerCompanion {
    public static final Object Empty = androidx.compose.runtime.Composer.Companion.getEmpty();

    private ComposerCompanion() {
    }
}
