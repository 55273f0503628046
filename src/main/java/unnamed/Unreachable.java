package unnamed;

/** An R8-outlined throw: the branch of an exhaustive when that no value reaches. */
public final class Unreachable {
    private Unreachable() {
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
