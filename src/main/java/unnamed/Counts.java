/*
 * throwCountOverflow never returns normally: every call ends in an ArithmeticException.
 */
package unnamed;

/** R8's outlined count-overflow throw. */
public final class Counts {
    private Counts() {
    }

    public static void throwCountOverflow() {
        throw new ArithmeticException("Count overflow has happened.");
    }
}
