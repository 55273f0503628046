package de.dalbevik.needafile.exchange

/**
 * A saved connection with its credentials and, if known, the trusted host key.
 */
data class SharedConnection(
    val name: String,
    val host: String,
    val port: Int,
    val username: String,
    val auth: Auth,
    val password: String = "",
    val privateKey: String = "",
    val passphrase: String = "",
    val hostKey: SharedHostKey? = null,
) {
    /**
     * True when host, username and port are usable and the secret required by [auth] is present.
     */
    fun isComplete(): Boolean {
        // Port 0 or 65536 makes the connection incomplete.
        if (host.isBlank() || username.isBlank() || port !in VALID_PORTS) return false
        return when (auth) {
            // Only an empty password fails; one made of spaces still counts, unlike the key below.
            Auth.PASSWORD -> password.isNotEmpty()
            // A whitespace-only key fails; the passphrase is not checked.
            Auth.KEY -> privateKey.isNotBlank()
        }
    }

    private companion object {
        /** Valid TCP port range. */
        val VALID_PORTS: IntRange = 1..65535
    }

    enum class Auth { PASSWORD, KEY }

    /**
     * Credential fields excluded so a stray log/assert never prints secrets or private keys.
     */
    override fun toString(): String =
        "SharedConnection(name=$name, host=$host, port=$port, username=$username, auth=$auth, hostKey=${hostKey?.type})"
}
