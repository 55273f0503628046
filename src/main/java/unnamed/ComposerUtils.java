package unnamed;

/** RecomposeScopeImplKt.updateChangedFlags under another name of the lowered code (ChangedFlags holds it). */
public final class ComposerUtils {
    private ComposerUtils() {
    }

    public static int updateChangedFlags(int flags) {
        return ChangedFlags.updateChangedFlags(flags);
    }
}
