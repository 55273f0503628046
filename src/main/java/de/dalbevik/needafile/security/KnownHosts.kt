package de.dalbevik.needafile.security

import android.content.Context
import android.util.Base64
import java.security.MessageDigest
import java.security.PublicKey
import unnamed.HostKeyVerifier
import unnamed.KeyType
import unnamed.PlainBuffer

/**
 * Remembers the SSH host keys of servers the user has accepted, like
 * `~/.ssh/known_hosts` does.
 *
 * A key is accepted only if it equals the key stored for that host and port.
 * Any other key, including one for a host with nothing stored yet, is rejected
 * and recorded in [Verifier.rejection] until the user trusts it.
 */
class KnownHosts(context: Context) {
    private val prefs = context.applicationContext
        .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    inner class Verifier : HostKeyVerifier {
        /** The key that was just rejected, if the last [verify] call failed. */
        var rejection: Rejection? = null
            private set

        // Offering only the stored key type steers negotiation toward a key that can match; with
        // nothing stored, any algorithm may be offered.
        override fun findExistingAlgorithms(host: String, port: Int): List<String> =
            get(host, port)?.type?.let { listOf(it) } ?: emptyList()

        override fun verify(host: String, port: Int, key: PublicKey): Boolean {
            val presented = HostKey.of(key)
            val stored = get(host, port)
            // Data class equality compares type and blob, so a host with nothing stored, where
            // stored is null, never matches and is always rejected.
            if (stored == presented) return true
            // The rejection is not cleared on success, so it is only meaningful right after verify
            // has returned false.
            rejection = Rejection(host, port, presented, stored)
            return false
        }
    }

    /** A presented key that does not match the stored one, for the UI to show. */
    data class Rejection(
        val host: String,
        val port: Int,
        val presented: HostKey,
        val previous: HostKey?,
    )

    data class HostKey(val type: String, val blob: String) {
        val fingerprint: String
            get() {
                val digest = MessageDigest.getInstance("SHA-256")
                    .digest(Base64.decode(blob, Base64.NO_WRAP))
                // OpenSSH's own format, so a fingerprint shown here matches
                // whatever `ssh-keygen -l` reports for the same server.
                return "SHA256:" + Base64.encodeToString(digest, Base64.NO_WRAP or Base64.NO_PADDING)
            }

        companion object {
            fun of(key: PublicKey): HostKey {
                val type = KeyType.fromKey(key).toString()
                // The blob is the key in SSH wire encoding, base64-encoded.
                val buffer = PlainBuffer()
                KeyType.fromKey(key).putPubKeyIntoBuffer(key, buffer)
                return HostKey(type, Base64.encodeToString(buffer.compactData, Base64.NO_WRAP))
            }
        }
    }

    /**
     * Lowercasing lets host name case variants share one entry, while different ports stay
     * separate.
     */
    private fun entryKey(host: String, port: Int) = "${host.lowercase()}:$port"

    fun get(host: String, port: Int): HostKey? {
        val stored = prefs.getString(entryKey(host, port), null) ?: return null
        // Stored as type, space, blob; the limit of two keeps a blob intact, and a value without a
        // space is treated as nothing stored.
        val parts = stored.split(' ', limit = 2)
        return if (parts.size == 2) HostKey(parts[0], parts[1]) else null
    }

    fun trust(host: String, port: Int, key: HostKey) {
        prefs.edit()
            .putString(entryKey(host, port), "${key.type} ${key.blob}")
            .apply()
    }

    fun forget(host: String, port: Int) {
        prefs.edit().remove(entryKey(host, port)).apply()
    }

    companion object {
        const val PREFS_NAME = "known_hosts"
    }
}
