/*
 * Turns connections into a versioned JSON envelope and reads such envelopes back, checking each
 * entry. encode keeps only complete connections, writes the secrets of the chosen auth method only
 * when they are not empty, and wraps the array with the format and app markers. decode returns
 * Unreadable for null or malformed JSON and UnsupportedFormat for any format other than FORMAT. It
 * then rebuilds each entry through connection and hostKey and counts the entries that fail as
 * skipped. A bad host key drops only the key, not the connection.
 */
package de.dalbevik.needafile.exchange

import java.nio.ByteBuffer
import java.util.Base64
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The wire format for sharing connections with the partner app: a small, versioned
 * JSON envelope. Passwords and key passphrases are carried in plain text.
 */
object ConnectionExchange {

    /** Version of the exchange format. */
    const val FORMAT = 1

    const val APP = "needafile"
    private const val PARTNER = "de.dalbevik.needaload"
    private const val DEBUG_SUFFIX = ".debug"

    /** Both the release and the debug build of the partner app count. */
    fun isPartner(packageName: String?): Boolean =
        packageName == PARTNER || packageName == PARTNER + DEBUG_SUFFIX

    /**
     * For a package ending in ".debug", returns the partner's debug package, e.g. "x.debug" gives
     * PARTNER + ".debug"; any other package gives the release package.
     */
    fun partnerPackage(fromPackage: String): String =
        PARTNER + if (fromPackage.endsWith(DEBUG_SUFFIX)) DEBUG_SUFFIX else ""

    const val ACTION_PICK_CONNECTIONS = "de.dalbevik.action.PICK_CONNECTIONS"

    const val EXTRA_CONNECTIONS = "de.dalbevik.extra.CONNECTIONS"

    /** Result of decoding a batch. */
    sealed interface Decoded {
        /**
         * skipped counts array elements that were not JSON objects or that connection rejected.
         */
        data class Connections(val connections: List<SharedConnection>, val skipped: Int) : Decoded

        /** A missing or unsupported format version. */
        data class UnsupportedFormat(val format: Int?) : Decoded

        data object Unreadable : Decoded
    }

    fun encode(connections: List<SharedConnection>): String {
        val array = JSONArray()
        // Incomplete connections are dropped without notice, so the output array can be shorter
        // than the input list.
        for (connection in connections.filter { it.isComplete() }) {
            val entry = JSONObject()
                .putIfNotEmpty("name", connection.name)
                .put("host", connection.host)
                .put("port", connection.port)
                .put("username", connection.username)
            // Only the secrets of the selected auth method are written; the other method's fields
            // are left out entirely.
            when (connection.auth) {
                SharedConnection.Auth.PASSWORD -> entry
                    .put("auth", AUTH_PASSWORD_NAME)
                    .putIfNotEmpty("password", connection.password)
                SharedConnection.Auth.KEY -> entry
                    .put("auth", AUTH_KEY_NAME)
                    .putIfNotEmpty("privateKey", connection.privateKey)
                    .putIfNotEmpty("passphrase", connection.passphrase)
            }
            connection.hostKey?.let { hostKey ->
                entry.put(
                    "hostKey",
                    JSONObject().put("type", hostKey.type).put("blob", hostKey.blob),
                )
            }
            array.put(entry)
        }
        return JSONObject()
            .put("format", FORMAT)
            .put("app", APP)
            .put("connections", array)
            .toString()
    }

    fun decode(json: String?): Decoded {
        json ?: return Decoded.Unreadable
        val root = try {
            JSONObject(json)
        } catch (_: JSONException) {
            return Decoded.Unreadable
        }
        val format = root.wholeNumber("format")
        if (format != FORMAT) return Decoded.UnsupportedFormat(format)
        // A missing or non-array connections field rejects the whole batch, while a bad single
        // entry is only skipped.
        val array = root.opt("connections") as? JSONArray ?: return Decoded.Unreadable

        val connections = mutableListOf<SharedConnection>()
        var skipped = 0
        for (i in 0 until array.length()) {
            val connection = (array.opt(i) as? JSONObject)?.let(::connection)
            if (connection != null) connections += connection else skipped++
        }
        return Decoded.Connections(connections, skipped)
    }

    private fun connection(e: JSONObject?): SharedConnection? {
        e ?: return null
        // An absent or unknown auth value rejects the entry.
        val auth = when (e.text("auth")) {
            AUTH_PASSWORD_NAME -> SharedConnection.Auth.PASSWORD
            AUTH_KEY_NAME -> SharedConnection.Auth.KEY
            else -> return null
        }
        // The unused method's secrets are forced empty, matching what encode writes.
        val keyAuth = auth == SharedConnection.Auth.KEY
        val hostKeyObject = e.opt("hostKey") as? JSONObject
        // name, host, username and privateKey are trimmed, while password and passphrase are kept
        // as sent; a missing, fractional or out-of-range port rejects the entry.
        val connection = SharedConnection(
            name = e.text("name").trim(),
            host = e.text("host").trim(),
            port = e.wholeNumber("port") ?: return null,
            username = e.text("username").trim(),
            auth = auth,
            password = if (keyAuth) "" else e.text("password"),
            privateKey = if (keyAuth) e.text("privateKey").trim() else "",
            passphrase = if (keyAuth) e.text("passphrase") else "",
            hostKey = hostKeyObject?.let(::hostKey),
        )
        // The assembled connection must still pass isComplete, e.g. a host that was only spaces is
        // now empty.
        return connection.takeIf { it.isComplete() }
    }

    private fun hostKey(e: JSONObject): SharedHostKey? {
        val type = e.text("type").takeIf { HOST_KEY_TYPE.matches(it) } ?: return null
        val decoded = try {
            Base64.getDecoder().decode(e.text("blob"))
        } catch (_: IllegalArgumentException) {
            return null
        }
        // The blob must start with the same algorithm name as its type; otherwise
        // the key is dropped.
        if (blobType(decoded) != type) return null
        // Re-encoding the decoded bytes stores a canonical Base64 form.
        return SharedHostKey(type, Base64.getEncoder().encodeToString(decoded))
    }

    /** The algorithm name at the start of a key blob: a 4-byte length followed by that many UTF-8 bytes. */
    private fun blobType(blob: ByteArray): String? {
        if (blob.size < LENGTH_FIELD_SIZE) return null
        // ByteBuffer reads the length big-endian. With an 11-byte blob starting 00 00 00 07, the
        // length 7 fits in 11 − 4, so the next 7 bytes form the name. A zero, negative or
        // too-large length gives null.
        val length = ByteBuffer.wrap(blob, 0, LENGTH_FIELD_SIZE).int
        return if (length > 0 && length <= blob.size - LENGTH_FIELD_SIZE) {
            String(blob, LENGTH_FIELD_SIZE, length, Charsets.UTF_8)
        } else {
            null
        }
    }

    /**
     * 1 to 64 characters drawn from letters, digits and @ . _ -.
     */
    private val HOST_KEY_TYPE = Regex("[A-Za-z0-9@._-]{1,64}")

    private fun JSONObject.putIfNotEmpty(name: String, value: String): JSONObject =
        if (value.isEmpty()) this else put(name, value)

    /**
     * A missing or non-string value reads as an empty string, so a number in a text field counts
     * as empty.
     */
    private fun JSONObject.text(name: String): String = opt(name) as? String ?: ""

    /** A Number that is a whole number in int range, or null. */
    private fun JSONObject.wholeNumber(name: String): Int? {
        // A JSON 22 or 22.0 gives 22. The value 22.5 fails the remainder check, 3e9 falls outside
        // int range, and the string "22" is not a Number, so all three give null.
        val number = (opt(name) as? Number)?.toDouble() ?: return null
        if (number % 1.0 != 0.0 || number !in Int.MIN_VALUE.toDouble()..Int.MAX_VALUE.toDouble()) {
            return null
        }
        return number.toInt()
    }

    private const val AUTH_PASSWORD_NAME = "password"
    private const val AUTH_KEY_NAME = "key"
    private const val LENGTH_FIELD_SIZE = 4
}
