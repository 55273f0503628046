package unnamed;

import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * TrustManager that accepts any server certificate chain as long as every certificate in it is within its validity
 * period.
 */
public final class ValidityCheckingTrustManager implements javax.net.ssl.X509TrustManager {
    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType) {}

    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType)
            throws CertificateExpiredException, CertificateNotYetValidException {
        for (final X509Certificate cert : chain) {
            cert.checkValidity();
        }
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return CertificateDefaults.ACCEPTED_ISSUERS;
    }
}
