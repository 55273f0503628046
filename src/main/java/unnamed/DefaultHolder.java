/*
 * Final AbstractHolder subclass that adds no members of its own.
 */
package unnamed;

public final class DefaultHolder extends AbstractHolder {
}
