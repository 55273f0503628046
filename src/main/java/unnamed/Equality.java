package unnamed;

/** Stands for kotlin.jvm.internal.Intrinsics.areEqual. */
public final class Equality {
    private Equality() {
    }

    /**
     * Null equals only null; otherwise a's equals decides, so areEqual(null, "x") is false.
     */
    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
