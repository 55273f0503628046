/*
 * Adapts any CertSelector held by a SelectorHolder into an X509CertSelector. When the held
 * selector is itself an X509CertSelector, each of its criteria is copied into this instance, so
 * code reading the X.509 getters sees the same constraints. A selector of any other kind leaves
 * every X.509 criterion at its default. Matching ignores the copied criteria and defers to the
 * held selector.
 */
package unnamed;

import java.io.IOException;
import java.security.cert.CertSelector;
import java.security.cert.Certificate;
import java.security.cert.X509CertSelector;

public final class CertSelectorCopy extends X509CertSelector {

    /**
     * Kept so match can delegate to the held selector; this is the only link back to it.
     */
    public final SelectorHolder source;

    public CertSelectorCopy(final SelectorHolder source) {
        super();
        this.source = source;
        final CertSelector base = source.selector;
        // Only X.509 selectors expose these criteria, so other selector types contribute nothing
        // here and are still consulted in match.
        if (base instanceof X509CertSelector) {
            final X509CertSelector x509CertSelector = (X509CertSelector)base;
            this.setAuthorityKeyIdentifier(x509CertSelector.getAuthorityKeyIdentifier());
            this.setBasicConstraints(x509CertSelector.getBasicConstraints());
            this.setCertificate(x509CertSelector.getCertificate());
            this.setCertificateValid(x509CertSelector.getCertificateValid());
            this.setKeyUsage(x509CertSelector.getKeyUsage());
            this.setMatchAllSubjectAltNames(x509CertSelector.getMatchAllSubjectAltNames());
            this.setPrivateKeyValid(x509CertSelector.getPrivateKeyValid());
            this.setSerialNumber(x509CertSelector.getSerialNumber());
            this.setSubjectKeyIdentifier(x509CertSelector.getSubjectKeyIdentifier());
            this.setSubjectPublicKey(x509CertSelector.getSubjectPublicKey());
            // These setters take encoded or parsed forms, such as DER bytes, OID strings and name
            // collections, and throw IOException when a copied value does not parse; the setters
            // above do not.
            try {
                this.setExtendedKeyUsage(x509CertSelector.getExtendedKeyUsage());
                this.setIssuer(x509CertSelector.getIssuerAsBytes());
                this.setNameConstraints(x509CertSelector.getNameConstraints());
                this.setPathToNames(x509CertSelector.getPathToNames());
                this.setPolicy(x509CertSelector.getPolicy());
                this.setSubject(x509CertSelector.getSubjectAsBytes());
                this.setSubjectAlternativeNames(x509CertSelector.getSubjectAlternativeNames());
                this.setSubjectPublicKeyAlgID(x509CertSelector.getSubjectPublicKeyAlgID());
            }
            catch (final IOException ex) {
                // A parse failure is reported with the exception's message appended to the "base
                // selector invalid: " prefix, and the original exception passed along with it.
                Failures.raise(Messages.appendMessage(ex, new StringBuilder("base selector invalid: ")), ex);
                throw null;
            }
        }
    }

    @Override
    public final boolean match(final Certificate certificate) {
        final SelectorHolder source = this.source;
        if (source == null) {
            return certificate != null;
        }
        // The held selector decides, so its own rules apply even where they go beyond the X.509
        // fields copied in the constructor.
        return source.selector.match(certificate);
    }
}
