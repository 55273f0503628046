package unnamed;

/** Text helpers of the lowered code; each member does what its callers show. */
public final class Texts {
    private Texts() {
    }

    /** R8's string-concat outline: prefix, number, suffix. */
    public static String concat(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
