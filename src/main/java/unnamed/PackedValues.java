package unnamed;

/** Color's equality on packed longs (Color.equals-impl0). */
public final class PackedValues {
    private PackedValues() {
    }

    public static boolean areEqual(long a, long b) {
        return a == b;
    }
}
