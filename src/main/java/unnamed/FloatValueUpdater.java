/*
 * Each call casts the receiver to PropertyReceiver and builds a ProgressBarRangeInfo from the
 * stored value, after EditUtils.coerceIn against $unit, together with $unit and $decimals. It
 * stores that on the receiver and returns UnitValue.INSTANCE.
 */
package unnamed;

public final class FloatValueUpdater implements UnaryFunction {
    public final float $value;

    public final FloatBounds $unit;

    public final int $decimals;

    public FloatValueUpdater(final float $value, final FloatBounds $unit, final int $decimals) {
        this.$value = $value;
        this.$unit = $unit;
        this.$decimals = $decimals;
    }

    @Override
    public Object invoke(final Object receiver) {
        // A receiver that is not a PropertyReceiver fails the cast with ClassCastException; the
        // result of coerceIn is read back through Number.floatValue().
        PropertySetters.setRangeInfo((PropertyReceiver) receiver,
                new androidx.compose.ui.semantics.ProgressBarRangeInfo(((Number) EditUtils.coerceIn($value, $unit)).floatValue(), $unit, $decimals));
        return UnitValue.INSTANCE;
    }
}
