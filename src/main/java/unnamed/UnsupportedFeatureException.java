/*
 * Abstract unchecked exception with no members of its own.
 */
package unnamed;

public abstract class UnsupportedFeatureException extends RuntimeException {
}
