package unnamed;

/** A per-thread holder of Compose's Android text layout under its R8 name; the span copies read it without use. */
public final class t46 {
    public static final ThreadLocal a = new ThreadLocal();

    private t46() {
    }
}
