package unnamed;

/** A name of kotlin.ranges.ClosedFloatingPointRange over floats. */
public interface FloatBounds extends kotlin.ranges.ClosedFloatingPointRange<Float> {
}
