/*
 * Holds the parts of a certificate body and encodes them as one definite-length sequence. Parts
 * are added in a fixed order, and optional parts are left out.
 */
package unnamed;

public final class CertificateInfoSequence extends EncodableStructure {
    public IntegerValue version;
    public SerialNumberPart serialNumber;
    public SignaturePart signature;
    public AlgorithmId issuer;
    public IntegerValue validity;
    public SubjectPart subject;
    public SequenceValue subjectPublicKeyInfo;
    public BitStringValue issuerUniqueId;
    public UniqueIdPart subjectUniqueId;

    @Override
    public EncodedPrimitive toASN1Primitive() {
        EncodableList vector = new EncodableList((byte) 0, 9);

        // The version is written only when it does not hold 0, so a zero version is left out of
        // the encoding. version must not be null here.
        if (!version.hasValue(0)) {
            vector.add(version);
        }

        vector.add(serialNumber);
        vector.add(signature);
        vector.add(issuer);
        vector.add(validity);
        vector.add(subject);

        vector.add(subjectPublicKeyInfo);

        // Both unique ids are optional. Each is encoded only when it is set.
        if (issuerUniqueId != null) {
            vector.add(issuerUniqueId);
        }

        if (subjectUniqueId != null) {
            vector.add(subjectUniqueId);
        }

        DefiniteSequence sequence = new DefiniteSequence(vector);
        sequence.lengthHint = -1;
        return sequence;
    }

}
