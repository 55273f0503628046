/*
 * A checked exception that carries a message and, optionally, an underlying cause.
 */
package unnamed;

public final class CryptoException2 extends Exception {
    public CryptoException2(String message, Throwable throwable) {
        super(message, throwable);
    }

    public CryptoException2(String message) {
        super(message);
    }
}
