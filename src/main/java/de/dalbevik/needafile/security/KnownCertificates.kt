package de.dalbevik.needafile.security

import android.content.Context
import android.util.Base64
import java.io.ByteArrayInputStream
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLException
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Pinned server certificates, keyed by host and port (like ssh's `known_hosts`).
 *
 * A certificate is only ever stored here through [trust]. Certificates the
 * platform trusts are accepted as usual; any other certificate is accepted only
 * if it is exactly the one stored for that host and port.
 */
class KnownCertificates(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * Host names are lowercased so the same server reached with different letter case shares one
     * entry; the port is kept so two services on one host are pinned separately.
     */
    private fun entryKey(host: String, port: Int) = "${host.lowercase()}:$port"

    /**
     * A certificate is "confirmed" for a host only if we have a stored,
     * explicitly accepted copy and it is byte-for-byte the same certificate we
     * are being offered — not just the same host name.
     */
    private fun isConfirmed(host: String, port: Int, cert: X509Certificate): Boolean {
        val known = get(host, port) ?: return false
        // Comparing the full DER encoding means a reissued certificate for the same host, even
        // with the same key, counts as unconfirmed.
        return known.encoded?.contentEquals(cert.encoded) == true
    }

    fun get(host: String, port: Int): X509Certificate? {
        val encoded = prefs.getString(entryKey(host, port), null) ?: return null
        // A stored value that fails to decode is treated as nothing stored, so the next connection
        // asks again rather than crashing.
        return runCatching { decode(Base64.decode(encoded, Base64.NO_WRAP)) }.getOrNull()
    }

    fun trust(host: String, port: Int, cert: X509Certificate) {
        prefs.edit()
            .putString(entryKey(host, port), Base64.encodeToString(cert.encoded, Base64.NO_WRAP))
            .apply()
    }

    fun forget(host: String, port: Int) {
        prefs.edit().remove(entryKey(host, port)).apply()
    }

    /** Thrown when a server certificate is neither trusted by the platform nor pinned. */
    class RejectedCertificateException(
        val rejection: Rejection,
        cause: Throwable,
    ) : CertificateException(cause)

    /**
     * What a single TLS handshake was refused for, so the UI can show exactly
     * what the server presented versus what we were already trusting when
     * asking the user whether to trust it anyway.
     */
    data class Rejection(
        val host: String,
        val port: Int,
        val presented: X509Certificate,
        /** The certificate we were already pinned to trust, if any. */
        val previous: X509Certificate?,
        /** The certificate was refused by the hostname check. */
        val isNameMismatch: Boolean,
    )

    /**
     * Certificate pinning for connections to one host and port.
     *
     * [rejection] is set to the latest refusal and **cleared at the start of
     * every handshake**, so after a failed connect it describes the
     * certificate that was presented then.
     *
     * A certificate is accepted only if the platform's own trust manager
     * already accepts it, or if it matches the certificate pinned for this
     * host via [trust]. Anything else is rejected.
     */
    inner class Trust(private val host: String, private val port: Int) {
        @Volatile
        var rejection: Rejection? = null
            private set

        /**
         * Built on first use and reused, so every socket from this factory shares the same trust
         * manager and therefore the same rejection field.
         */
        val socketFactory: SSLSocketFactory by lazy {
            SSLContext.getInstance("TLS").apply {
                init(null, arrayOf(trustManager), null)
            }.socketFactory
        }

        /**
         * Accepts what the system trust manager accepts; when it refuses, the
         * chain is still accepted if its first certificate is the one pinned
         * for this host, otherwise the refusal is recorded and rethrown.
         */
        val trustManager: X509TrustManager = object : X509TrustManager {
            override fun checkClientTrusted(chain: Array<out X509Certificate>, authType: String) {
                systemTrustManager.checkClientTrusted(chain, authType)
            }

            override fun checkServerTrusted(chain: Array<out X509Certificate>, authType: String) {
                // An empty chain carries no certificate to show or compare, so it is refused
                // without recording a rejection.
                val cert = chain.firstOrNull() ?: throw CertificateException()
                // Cleared before any check so a handshake that passes never leaves an earlier
                // refusal behind for rejectionOf to report.
                rejection = null
                try {
                    systemTrustManager.checkServerTrusted(chain, authType)
                } catch (e: CertificateException) {
                    // Only the leaf is compared against the pin; the rest of the chain is ignored
                    // once the platform has refused it, so a pinned self-signed certificate passes
                    // on its own.
                    if (!isConfirmed(host, port, cert)) {
                        throw RejectedCertificateException(reject(cert, isNameMismatch = false), e)
                    }
                }
            }

            override fun getAcceptedIssuers(): Array<X509Certificate> =
                systemTrustManager.acceptedIssuers
        }

        /**
         * Uses the default hostname check; on a mismatch the presented
         * certificate is still accepted if it is the one pinned for this host,
         * otherwise the refusal is recorded as a name mismatch.
         */
        val hostnameVerifier: HostnameVerifier = HostnameVerifier { name, session ->
            if (HttpsURLConnection.getDefaultHostnameVerifier().verify(name, session)) {
                true
            } else {
                // Peer certificates can throw if the session was never verified; that case is
                // treated like a missing certificate and refused without a recorded rejection.
                val cert = runCatching { session.peerCertificates.firstOrNull() as? X509Certificate }.getOrNull()
                // A pinned certificate also overrides a name mismatch, because the pin is keyed by
                // host and port rather than by the names inside the certificate.
                if (cert != null && isConfirmed(host, port, cert)) {
                    true
                } else {
                    cert?.let { reject(it, isNameMismatch = true) }
                    false
                }
            }
        }

        /**
         * The previously pinned certificate is read at refusal time so the prompt can show the old
         * certificate beside the new one, or nothing if none was pinned.
         */
        private fun reject(cert: X509Certificate, isNameMismatch: Boolean) =
            Rejection(host, port, cert, get(host, port), isNameMismatch)
                .also { rejection = it }

        /**
         * Finds the rejection behind a failed connection: the one carried by a
         * [RejectedCertificateException] in the cause chain, else the last
         * recorded [rejection] if the chain contains an [SSLException].
         */
        fun rejectionOf(failure: Throwable): Rejection? {
            // Walking stops after eight causes, so a cyclic or very deep cause chain cannot loop
            // forever.
            val causes = failure.causes(maxDepth = MAX_CAUSE_DEPTH)
            causes.filterIsInstance<RejectedCertificateException>().firstOrNull()?.let {
                return it.rejection
            }
            // The recorded rejection is returned only for TLS failures, so an unrelated error such
            // as a timeout is not mistaken for a certificate refusal.
            return rejection.takeIf { causes.any { cause -> cause is SSLException } }
        }

        private fun Throwable.causes(maxDepth: Int): List<Throwable> =
            generateSequence(this) { it.cause }
                .take(maxDepth)
                .toList()
    }

    companion object {
        const val PREFS_NAME = "known_certificates"

        private const val MAX_CAUSE_DEPTH = 8

        private fun decode(bytes: ByteArray): X509Certificate =
            CertificateFactory.getInstance("X.509")
                .generateCertificate(ByteArrayInputStream(bytes)) as X509Certificate

        /** SHA-256 fingerprint, as colon-separated uppercase hex. */
        fun X509Certificate.fingerprint(): String =
            MessageDigest.getInstance("SHA-256")
                .digest(encoded)
                .joinToString(":") { "%02X".format(it) }

        /** The platform's default X509TrustManager, created once on first use. */
        private val systemTrustManagerDelegate = lazy(::createSystemTrustManager)

        private val systemTrustManager: X509TrustManager
            get() = systemTrustManagerDelegate.value

        /**
         * A null key store makes the factory use the platform's installed CA set; the first X509
         * manager it returns is the one every check delegates to.
         */
        private fun createSystemTrustManager(): X509TrustManager =
            TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                .apply { init(null as KeyStore?) }
                .trustManagers
                .filterIsInstance<X509TrustManager>()
                .first()
    }
}
