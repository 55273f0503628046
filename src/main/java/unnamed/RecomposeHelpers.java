package unnamed;

/** updateChangedFlags under another name of the lowered code (ChangedBitsHelper holds it). */
public final class RecomposeHelpers {
    private RecomposeHelpers() {
    }

    public static int updateChangedFlags(int flags) {
        return ChangedBitsHelper.updateChangedFlags(flags);
    }
}
