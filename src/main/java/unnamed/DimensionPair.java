/*
 * Passes both int values straight to BaseDimension and adds nothing of its own.
 */
package unnamed;

public final class DimensionPair extends BaseDimension {

    public DimensionPair(int first, int second) {
        super(first, second);
    }
}
