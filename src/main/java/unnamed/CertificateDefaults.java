package unnamed;

import java.security.cert.X509Certificate;

import org.apache.commons.net.util.NetConstants;

/** commons-net's empty issuer list for trust managers that trust no particular issuer. */
public final class CertificateDefaults {
    public static final X509Certificate[] ACCEPTED_ISSUERS = NetConstants.EMPTY_X509_CERTIFICATE_ARRAY;

    private CertificateDefaults() {
    }
}
