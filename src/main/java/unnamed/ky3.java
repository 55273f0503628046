package unnamed;

import java.util.ArrayList;
import java.util.List;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;
import okhttp3.internal.tls.CertificateChainCleaner;

/**
 * okhttp's OkHttpClient.Builder (R8 names): interceptors c, followRedirects f, sslSocketFactory h,
 * trust manager i, hostname verifier l, certificate chain cleaner n, connect, read and write
 * timeouts o, p, q in milliseconds.
 */
public final class ky3 {
    public final List<ov2> c = new ArrayList<>();
    public boolean f = true;
    public SSLSocketFactory h;
    public X509TrustManager i;
    public HostnameVerifier l;
    public CertificateChainCleaner n;
    public int o = 10_000;
    public int p = 10_000;
    public int q = 10_000;
}
