/*
 * A NamedValue holding a long value together with its name.
 */
package unnamed;

public final class NamedLong extends NamedValue {
    public NamedLong(long value, String name) {
        super(value, name);
    }
}
