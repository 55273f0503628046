package de.dalbevik.needafile.exchange

import de.dalbevik.needafile.remote.RemoteServer
import java.util.Locale

/**
 * Plans merging shared connections into the existing ones. A duplicate has the
 * same host, port and user as an existing SFTP server or an earlier connection
 * of the batch. A host-key conflict is a shipped key that differs from the one
 * already known for that endpoint; such keys are not queued for trust.
 */
object ConnectionImport {

    data class Plan(
        val added: List<RemoteServer>,
        val hostKeys: List<HostKeyToTrust>,
        val existing: Int,
        val hostKeyConflicts: Int,
        val incomplete: Int,
    )

    data class HostKeyToTrust(val host: String, val port: Int, val key: SharedHostKey)

    fun plan(
        existing: List<RemoteServer>,
        incoming: List<SharedConnection>,
        pinned: (host: String, port: Int) -> SharedHostKey?,
    ): Plan {
        fun identity(host: String, port: Int, username: String) =
            Triple(host.trim().lowercase(Locale.ROOT), port, username.trim())

        /**
         * Only SFTP servers take part in duplicate detection; a server of any other type with the
         * same endpoint does not block an import.
         */
        val seen = existing
            .filter { it.type == "sftp" }
            .mapTo(mutableSetOf()) { identity(it.host, it.port, it.username) }

        val added = mutableListOf<RemoteServer>()
        val keysToTrust = linkedMapOf<Pair<String, Int>, HostKeyToTrust>()
        val conflictingEndpoints = mutableSetOf<Pair<String, Int>>()
        var duplicates = 0
        var incomplete = 0

        for (connection in incoming) {
            if (!connection.isComplete()) {
                incomplete++
                continue
            }
            // Later duplicates within the batch are skipped too.
            if (!seen.add(identity(connection.host, connection.port, connection.username))) {
                duplicates++
                continue
            }
            added += connection.toRemoteServer()
            connection.hostKey?.let { shipped ->
                val endpoint = connection.host.lowercase(Locale.ROOT) to connection.port
                // A key already queued for this endpoint by an earlier connection
                // counts as known too, so differing keys within the batch are
                // flagged as a conflict; only an unknown endpoint gets the key queued.
                val known = keysToTrust[endpoint]?.key ?: pinned(connection.host, connection.port)
                when {
                    known == null ->
                        keysToTrust[endpoint] =
                            HostKeyToTrust(connection.host, connection.port, shipped)
                    // The set counts each conflicting endpoint once, however many connections ship
                    // differing keys for it.
                    known != shipped -> conflictingEndpoints += endpoint
                }
            }
        }

        /**
         * The existing count holds duplicates skipped, both against stored servers and within the
         * batch.
         */
        return Plan(added, keysToTrust.values.toList(), duplicates, conflictingEndpoints.size, incomplete)
    }

    private fun SharedConnection.toRemoteServer() = RemoteServer(
        name = name,
        host = host,
        port = port,
        username = username,
        authType = if (auth == SharedConnection.Auth.KEY) 1 else 0,
        password = password,
        privateKey = privateKey,
        passphrase = passphrase,
        initialPath = "/",
        type = "sftp",
    )
}
