/*
 * Stores a byte key whose length must equal keyParameters.e; the kept array is what rn2.h returns
 * for bytes.
 */
package unnamed;

public final class FixedLengthKey extends u {
    public final byte[] keyBytes;

    public FixedLengthKey(yd2 keyParameters, byte[] bytes) {
        super(keyParameters, false);
        if(bytes.length == keyParameters.e) {
            this.keyBytes = rn2.h(bytes);
            return;
        }

        Util.illegalArgument("\'p\' has invalid length");
        throw null;
    }

    
}
