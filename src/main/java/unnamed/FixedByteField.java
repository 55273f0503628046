/*
 * Stores a byte value whose length must equal the parameter set's valueLength; any other length is
 * rejected, and a copy of the input is kept.
 */
package unnamed;

public final class FixedByteField extends KeyParameters {
    public final byte[] value;

    public FixedByteField(ParameterSet parameterSet, byte[] bytes) {
        super(parameterSet, false);
        if (bytes.length != parameterSet.valueLength) {
            ArgumentErrors.invalidArgument("'p' has invalid length");
            throw null;
        }
        this.value = ArrayCopies.copyOf(bytes);
    }
}
