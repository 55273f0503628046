package unnamed;

/** Color.Companion under the second obfuscated build's name, each colour as its long. */
public final class bi0 {
    /** Transparent. */
    public static final long g = 0L;
    /** Unspecified. */
    public static final long h = 16L;

    private bi0() {
    }
}
