/*
 * Unchecked exception that carries only a message and is declared as a ClassCastException subtype.
 */
package unnamed;

public final class HexDecodeFailure extends ClassCastException {
    public HexDecodeFailure(String message) {
        super(message);
    }
}
