/*
 * Holds a single constant default index, which is 0.
 */
package unnamed;

public abstract class ListStateDefaults
extends StateDefaultsBase {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }
}
