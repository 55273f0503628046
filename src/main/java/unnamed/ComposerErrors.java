package unnamed;

/** R8-outlined string concatenations. */
public final class ComposerErrors {
    private ComposerErrors() {
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    /** A when that matched no branch: its replace group is closed, then NoWhenBranchMatchedException is thrown. */
    @SuppressWarnings("unused")
    public static RuntimeException noBranchMatched(androidx.compose.runtime.Composer composer, int key, boolean unused) {
        composer.startReplaceGroup(key);
        composer.endReplaceGroup();
        return new kotlin.NoWhenBranchMatchedException();
    }
}
