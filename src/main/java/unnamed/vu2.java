package unnamed;

/** Stands for kotlin.jvm.internal.Intrinsics (build B). */
public final class vu2 {
    private vu2() {
    }

    /** areEqual. */
    public static boolean u(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }
}
