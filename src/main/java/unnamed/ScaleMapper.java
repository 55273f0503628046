/*
 * Maps a number between the raw and transformed scales of a ValueScale and returns a boxed double.
 * For private_id 0 it clamps the input to [minValue, maxValue] and then applies forwardTransform.
 * For any other id it applies inverseTransform first and then clamps the result.
 */
package unnamed;

public final class ScaleMapper extends FunctionBase implements UnaryFunction {
    public final byte private_id;

    public final ValueScale owner;

    public ScaleMapper(ValueScale owner, byte private_id) {
        super(1);

        this.private_id = private_id;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        final byte private_id = this.private_id;
        final ValueScale owner = this.owner;

        return switch (private_id) {
            case 0 -> {
                double d = ((Number) obj).doubleValue();
                
                // Clamping happens before the transform, so with bounds 0 and 10 an input of 15 is
                // transformed as 10.
                d = owner.forwardTransform.apply(EditUtils.coerceIn(d, owner.minValue, owner.maxValue));
                
                yield d;
            }
            default -> {
                double d = ((Number) obj).doubleValue();
                
                d = EditUtils.coerceIn(owner.inverseTransform.apply(d), owner.minValue, owner.maxValue);
                
                yield d;
            }
        };
    }
}
