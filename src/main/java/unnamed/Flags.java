package unnamed;

/** RecomposeScopeImplKt.updateChangedFlags under another name of the lowered code (ChangedFlags holds it). */
public final class Flags {
    private Flags() {
    }

    public static int updateChangedFlags(int flags) {
        return ChangedFlags.update(flags);
    }
}
