/*
 * Wraps a three-element sequence as a certificate. fromObject returns an existing instance
 * unchanged, returns null for null input, or splits the sequence into its to-be-signed data,
 * algorithm identifier and bit string. toASN1Primitive hands back the stored sequence itself.
 */
package unnamed;

public final class CertificateSequence2 extends EncodableObject {
    public ObjectSequence sequence;
    public TbsCertificateData versionInfo;
    public AlgorithmInfo algorithmId;
    public BitStringValue payload;

    public static CertificateSequence2 fromObject(Object obj) {
        if (obj instanceof CertificateSequence2) {
            return (CertificateSequence2) obj;
        }
        if (obj != null) {
            ObjectSequence seq = ObjectSequence.from(obj);
            CertificateSequence2 cert = new CertificateSequence2();
            cert.sequence = seq;

            // Any length other than three raises an argument error. The null return after it runs
            // only if raise returns normally.
            if (cert.sequence.size() == 3) {
                cert.versionInfo = TbsCertificateData.from(cert.sequence.elementAt(0));
                cert.algorithmId = AlgorithmInfo.from(cert.sequence.elementAt(1));
                cert.payload = BitStringValue.from(cert.sequence.elementAt(2));
            } else {
                ArgumentErrors.raise("sequence wrong size for a certificate");
                return null;
            }

            return cert;
        }
        return null;
    }

    @Override
    public PrimitiveValue toASN1Primitive() {
        return this.sequence;
    }
}
