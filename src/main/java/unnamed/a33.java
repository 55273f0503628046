package unnamed;

/** RowScope's Modifier.weight(weight, fill) under the second obfuscated build's name. */
public final class a33 extends WeightModifier implements el3 {
    public a33(float weight, boolean fill) {
        super(weight, fill);
    }
}
