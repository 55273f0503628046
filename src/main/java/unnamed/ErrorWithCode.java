/*
 * Checked exception that wraps a causing exception and carries an integer code.
 */
package unnamed;

public final class ErrorWithCode extends Exception {
    public final int code;

    public ErrorWithCode(int code, Exception exc) {
        super(exc);
        this.code = code;
    }
}
