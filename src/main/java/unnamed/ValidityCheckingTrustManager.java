/*
 * Server checks run in a fixed order. First each certificate's own validity dates are checked,
 * then the chain goes to the first X509TrustManager from a freshly initialised default
 * TrustManagerFactory. If either step fails, a CertificateException is thrown.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TrustManager that accepts a server certificate chain when every certificate in it is within its validity period and
 * the platform's default trust manager trusts the chain (its roots and signatures).
 */
public final class ValidityCheckingTrustManager implements javax.net.ssl.X509TrustManager {
    @Override
    public void checkClientTrusted(final X509Certificate[] chain, final String authType) {}

    @Override
    public void checkServerTrusted(final X509Certificate[] chain, final String authType)
            throws CertificateException {
        // An expired or not-yet-valid certificate throws a subclass of CertificateException here,
        // before the default manager sees the chain.
        for (final X509Certificate cert : chain) {
            cert.checkValidity();
        }
        try {
            // A new factory is created and initialised on every check, so nothing is cached
            // between calls.
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            for (final TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    ((X509TrustManager) manager).checkServerTrusted(chain, authType);
                    // Only the first X509TrustManager found is consulted; returning normally means
                    // the chain was accepted.
                    return;
                }
            }
        } catch (final NoSuchAlgorithmException | KeyStoreException e) {
            // A missing algorithm or a key store failure is rethrown as a CertificateException, so
            // callers see a single exception type.
            throw new CertificateException(e);
        }
        // Reached only when the factory returned no X509TrustManager at all.
        throw new CertificateException("No default trust manager");
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return CertificateDefaults.ACCEPTED_ISSUERS;
    }
}
