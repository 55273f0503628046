/*
 * Holds one immutable byte mode chosen at construction, with no behavior.
 */
package unnamed;

public final class ModeHolder2 {
    public final byte mode;

    public ModeHolder2(byte mode) {
        this.mode = mode;
    }
}
