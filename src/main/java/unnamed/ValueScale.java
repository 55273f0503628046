/*
 * Holds two Double-to-Double functions and two double bounds, all set once by the constructor and
 * public final, so callers read them directly; the class itself applies neither function nor
 * bound.
 */
package unnamed;

import java.util.function.Function;

/** A scale between raw and transformed values, clamped to minValue..maxValue. */
public final class ValueScale {
    public final Function<Double, Double> forwardTransform;
    public final Function<Double, Double> inverseTransform;
    public final double minValue;
    public final double maxValue;

    public ValueScale(Function<Double, Double> forwardTransform, Function<Double, Double> inverseTransform, double minValue, double maxValue) {
        this.forwardTransform = forwardTransform;
        this.inverseTransform = inverseTransform;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
