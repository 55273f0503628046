package unnamed;

/** Maps long values across a range from start to end. */
public abstract class RangeMapping {
    public final RangeBound start;
    public final RangeBound end;
    public final int flags;

    public RangeMapping(RangeBound start, RangeBound end, int flags) {
        this.start = start;
        this.end = end;
        this.flags = flags;
    }

    public abstract long map(long value);
}
