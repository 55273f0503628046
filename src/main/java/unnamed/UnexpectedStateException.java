/*
 * Abstract unchecked exception type with no members, serving only as a base type.
 */
package unnamed;

public abstract class UnexpectedStateException extends RuntimeException {
}
