/*
 * A range mapping whose map returns its input value unchanged.
 */
package unnamed;

public final class IdentityLongFunction extends RangeMapping {
    public IdentityLongFunction(RangeBound start, RangeBound end, int i) {
        super(start, end, i);
    }

    @Override // unnamed.RangeMapping
    public final long map(long value) {
        return value;
    }
}
