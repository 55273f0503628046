package unnamed;

/** Equality of two longs (packed colours), outlined by R8. */
public final class LongValues {
    private LongValues() {
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
