package unnamed;

/** RowScope's Modifier.weight(weight, fill) under another name of the lowered code (WeightModifier holds it). */
public final class WeightElement extends WeightModifier {
    public WeightElement(float weight, boolean fill) {
        super(weight, fill);
    }
}
