/*
 * Holds a single shared instance of itself; the class has no state.
 */
package unnamed;

public final class Holder {
    public static final Holder INSTANCE = new Holder();
}
