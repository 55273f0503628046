/*
 * Pairs a forward and a reverse certificate, either of which may be null, and gives the pair value
 * equality over both sides.
 */
package unnamed;

import org.bouncycastle.jce.provider.X509CertificateObject;

public final class CertificatePair {

    public X509CertificateObject forward;
    public X509CertificateObject reverse;

    @Override
    public boolean equals(Object other) {
        if (other == null || !(other instanceof CertificatePair)) {
            return false;
        }

        CertificatePair pair = (CertificatePair) other;

        // Each side matches when both are null, or when equals holds on the non-null side.
        return (this.forward == null ? pair.forward == null : this.forward
                .equals(pair.forward))
                && (this.reverse == null ? pair.reverse == null : this.reverse
                        .equals(pair.reverse));
    }

    @Override
    public int hashCode() {
        // The hash starts at -1 and the forward hash is XORed in. Only if reverse is set is the
        // result multiplied by 17 and then XORed with the reverse hash. With both sides null, the
        // hash stays -1.
        int hash = -1;
        if (this.forward != null) {
            hash ^= forward.hashCode();
        }

        if (this.reverse != null) {
            hash *= 17;
            hash ^= reverse.hashCode();
        }

        return hash;
    }

}
