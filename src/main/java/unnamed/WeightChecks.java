package unnamed;

/** The requirement check of Modifier.weight, outlined by R8. */
public final class WeightChecks {
    private WeightChecks() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
