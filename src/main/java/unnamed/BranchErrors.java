package unnamed;

/** Kotlin's NoWhenBranchMatchedException thrower under the lowered code's name. */
public final class BranchErrors {
    private BranchErrors() {
    }

    public static void noWhenBranchMatched() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
