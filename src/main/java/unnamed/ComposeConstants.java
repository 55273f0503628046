package unnamed;

/** Composer.Empty, the marker of a slot not yet remembered, under another name of the lowered code. */
public final class ComposeConstants {
    public static final Object EMPTY = ComposerDefaults.EMPTY;

    private ComposeConstants() {
    }
}
