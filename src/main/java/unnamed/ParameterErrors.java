package unnamed;

/** An outlined throw: a failed require() whose message carries a number. */
public final class ParameterErrors {
    private ParameterErrors() {
    }

    public static void illegalArgument(String prefix, long value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
