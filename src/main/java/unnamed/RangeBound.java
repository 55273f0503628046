package unnamed;

/** One end of a range a RangeMapping maps across. */
public interface RangeBound {
}
