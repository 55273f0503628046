package unnamed;

/** A key parameter set, with the length its fixed fields must have. */
public final class ParameterSet {
    public final int valueLength;

    public ParameterSet(int valueLength) {
        this.valueLength = valueLength;
    }
}
