/*
 * Three-element structure of a version, an int and an algorithm id. It can be parsed from a
 * sequence by position or built directly, and it encodes back as a definite-length sequence in the
 * same order.
 */
package unnamed;

public final class RsaPrivateKeyInfo extends EncodableStructure {
    public final IntegerValue version;
    public final int modulusVersion;
    public final AlgorithmId algorithm;

    /**
     * Returns the argument itself if it already has this type, and parses any other non-null value
     * through SequenceValue.of. Null maps to null.
     */
    public static RsaPrivateKeyInfo getInstance(Object obj) {
        if (obj instanceof RsaPrivateKeyInfo) {
            return (RsaPrivateKeyInfo) obj;
        }
        if (null != obj) {
            return new RsaPrivateKeyInfo(SequenceValue.of(obj));
        }
        return null;
    }

    public RsaPrivateKeyInfo(SequenceValue seq) {
        version = IntegerValue.of(seq.get(0));
        // The second element is narrowed to an int through intValue.
        modulusVersion = IntegerValue.of(seq.get(1)).intValue();
        algorithm = AlgorithmId.of(seq.get(2));
    }

    public RsaPrivateKeyInfo(int modulusVersion, AlgorithmId algorithm) {
        // Instances built this way always use IntegerValue.DEFAULT as their version.
        this.version = IntegerValue.DEFAULT;
        this.modulusVersion = modulusVersion;
        this.algorithm = algorithm;
    }

    @Override
    public EncodedPrimitive toASN1Primitive() {
        EncodableList vector = new EncodableList((byte) 0);

        vector.add(version);
        vector.add(IntegerValue.valueOf(modulusVersion));
        vector.add(algorithm);

        DefiniteSequence sequence = new DefiniteSequence(vector);
        sequence.lengthHint = -1;
        return sequence;
    }
}
