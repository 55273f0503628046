package unnamed;

/** A plain int value that CrcPolynomial builds beside its char. */
public final class CodeValue {
    public final int value;

    public CodeValue(int value) {
        this.value = value;
    }
}
