package unnamed;

import javax.net.ssl.X509TrustManager;
import okhttp3.internal.platform.Platform;
import okhttp3.internal.tls.CertificateChainCleaner;

/** okhttp's Platform (R8 names): a is the current platform, a(trustManager) its certificate chain cleaner. */
public final class gd4 {
    public static final gd4 a = new gd4();

    private gd4() {
    }

    public CertificateChainCleaner a(X509TrustManager trustManager) {
        return Platform.get().buildCertificateChainCleaner(trustManager);
    }
}
