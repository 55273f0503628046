/*
 * Offers one static helper that always throws IllegalArgumentException carrying the caller's
 * message.
 */
package unnamed;

/** R8's outlined require(...) failure. */
public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }
}
