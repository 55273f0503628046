package unnamed;

/** Stands for kotlin.jvm.internal.Intrinsics. */
public final class Objects2 {
    private Objects2() {
    }

    public static boolean areEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
