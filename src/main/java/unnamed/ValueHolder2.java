/*
 * Holds a single ValueHandle that is set at construction and never reassigned.
 */
package unnamed;

public final class ValueHolder2 {
    public final ValueHandle handle;

    public ValueHolder2(ValueHandle handle) {
        this.handle = handle;
    }
}
