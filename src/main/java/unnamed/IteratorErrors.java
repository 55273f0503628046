/*
 * Throws NoSuchElementException for iterator code.
 */
package unnamed;

/** The iterators' outlined throw. */
public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void noSuchElement() {
        throw new java.util.NoSuchElementException();
    }
}
