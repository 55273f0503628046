package unnamed;

/** R8's outlined throw (build B): error(message). */
public final class hq0 {
    private hq0() {
    }

    public static void w(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }
}
