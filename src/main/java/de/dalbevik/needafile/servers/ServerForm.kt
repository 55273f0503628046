/*
 * Holds Compose-observable form state for adding or editing a RemoteServer, checks it per server
 * type and turns it into a RemoteServer. Fields start from the existing server or from defaults.
 * selectType and selectFtpTls change the type or TLS mode, and they move the port to the new
 * default only when the user has not typed their own. applyDiscovered fills fields from discovery,
 * either as a WebDAV URL or as host and port. build sets showErrors and returns null when invalid.
 * Otherwise it starts from existing?.copy() or a new RemoteServer, clears the type-specific fields
 * and refills only those the chosen type uses.
 */
package de.dalbevik.needafile.servers

import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import de.dalbevik.needafile.R
import de.dalbevik.needafile.discovery.DiscoveredServer
import de.dalbevik.needafile.remote.RemoteServer

/**
 * Add/edit form for one [RemoteServer]. [type] selects SFTP, FTP, SMB or
 * WebDAV, which decides which fields are used and validated.
 */
internal class ServerForm(private val existing: RemoteServer?) {
    var type by mutableStateOf(existing?.type ?: "sftp")
        private set
    var name by mutableStateOf(existing?.name ?: "")
    var host by mutableStateOf(existing?.host ?: "")
    var port by mutableStateOf((existing?.port ?: 22).toString())
    var url by mutableStateOf(existing?.url ?: "")
    var username by mutableStateOf(existing?.username ?: "")
    /**
     * authType 1 means key auth; build writes it only in the else branch, which covers sftp and
     * any unknown type.
     */
    var usesKey by mutableStateOf(existing?.authType == 1)
    var password by mutableStateOf(existing?.password ?: "")
    var privateKey by mutableStateOf(existing?.privateKey ?: "")
    var passphrase by mutableStateOf(existing?.passphrase ?: "")
    /**
     * A stored root "/" shows as an empty field; build turns an empty field back into "/".
     */
    var initialPath by mutableStateOf(existing?.initialPath?.takeIf { it != "/" } ?: "")
    var domain by mutableStateOf(existing?.domain ?: "")
    var share by mutableStateOf(existing?.share ?: "")
    var ftpTls by mutableStateOf(existing?.ftpTls ?: 0)
        private set
    var allowPlain by mutableStateOf(existing?.allowPlain ?: false)
    var showErrors by mutableStateOf(false)

    val isNew: Boolean get() = existing == null
    /**
     * Each error getter returns null for types that don't use its field, so only the checks for
     * the current type can fail.
     */
    val isValid: Boolean get() =
        listOf(urlError, hostError, portError, usernameError, keyError).all { it == null }

    private val parsedUrl: Uri get() = Uri.parse(url.trim())

    /** Fills the form from a server found by discovery. */
    fun applyDiscovered(server: DiscoveredServer) {
        // Called first so the port reset in selectType runs before the non-WebDAV branch sets the
        // discovered port.
        selectType(server.type)
        name = server.name
        if (server.type == "webdav") {
            val scheme = if (server.isSecure) "https" else "http"
            val defaultPort = if (server.isSecure) HTTPS_PORT else HTTP_PORT
            val explicitPort = if (server.port == defaultPort) "" else ":${server.port}"
            val path = when {
                server.path.isEmpty() -> ""
                server.path.startsWith("/") -> server.path
                else -> "/" + server.path
            }
            url = "$scheme://${server.host}$explicitPort$path"
        } else {
            host = server.host
            port = server.port.toString()
        }
    }

    fun build(): RemoteServer? {
        if (!isValid) {
            showErrors = true
            return null
        }
        val server = existing?.copy() ?: RemoteServer()
        server.name = name.trim()
        server.type = type
        server.username = username.trim()
        server.host = host.trim()
        // An empty port passes portError, so this falls back to the default, e.g. empty FTP with
        // ftpTls 1 gives 990.
        server.port = port.toIntOrNull() ?: defaultPort(server.type, ftpTls)
        // Resets every type-specific field so a server switched to another type keeps no stale
        // values.
        server.authType = 0
        server.password = password
        server.privateKey = ""
        server.passphrase = ""
        server.domain = ""
        server.share = ""
        server.url = ""
        server.ftpTls = 0
        server.allowPlain = false

        when (type) {
            "smb" -> {
                server.domain = domain.trim()
                // "\docs/" becomes "docs", and initialPath becomes "/docs".
                server.share = share.trim().trim('/', '\\')
                server.initialPath = if (server.share.isEmpty()) "/" else "/" + server.share
            }

            "ftp" -> {
                server.ftpTls = ftpTls
                server.allowPlain = allowPlain
                server.initialPath = initialPath.trim().ifEmpty { "/" }
            }

            "webdav" -> {
                val parsed = parsedUrl
                server.url = url.trim()
                // isValid has already rejected a null or empty host through urlError.
                server.host = parsed.host!!
                server.port = parsed.port.takeIf { it != -1 } ?: if (parsed.scheme == "https") HTTPS_PORT else HTTP_PORT
                server.initialPath = "/"
            }

            else -> {
                server.authType = if (usesKey) 1 else 0
                server.password = if (usesKey) "" else password
                server.privateKey = if (usesKey) privateKey.trim() else ""
                server.passphrase = if (usesKey) passphrase else ""
                server.initialPath = initialPath.trim().ifEmpty { "/" }
            }
        }
        return server
    }

    val usernameError: Int? get() = if (type == "sftp" && username.isBlank()) R.string.server_field_required else null
    val hostError: Int? get() = if (type != "webdav" && host.isBlank()) R.string.server_field_required else null
    val urlError: Int? get() {
        if (type != "webdav") return null
        return if (parsedUrl.scheme !in WEB_SCHEMES || parsedUrl.host.isNullOrEmpty()) R.string.url_required else null
    }
    val portError: Int? get() {
        // An empty port is allowed because build substitutes the type's default.
        if (type == "webdav" || port.isEmpty()) return null
        // A non-numeric port gives null, which is not in the range, so it is rejected just like
        // "70000".
        return if (port.toIntOrNull() in VALID_PORTS) null else R.string.server_port_invalid
    }
    val keyError: Int? get() =
        if (type == "sftp" && usesKey && privateKey.isBlank()) R.string.server_field_required else null

    /** Only resets the port if it is empty or still the previous type's default - never clobbers a port the user typed in. */
    fun selectType(newType: String) {
        // Compares against the old type's default, so sftp with "22" becomes "445" on switching to
        // smb, while "2222" stays.
        if (port.isEmpty() || port.toIntOrNull() == defaultPort(type, ftpTls)) {
            port = defaultPort(newType, ftpTls).toString()
        }
        type = newType
    }

    /** Same port handling as [selectType], for switching the FTP TLS mode (21/990). */
    fun selectFtpTls(newFtpTls: Int) {
        // FTP on "21" becomes "990" when TLS mode 1 is chosen.
        if (port.isEmpty() || port.toIntOrNull() == defaultPort(type, ftpTls)) {
            port = defaultPort(type, newFtpTls).toString()
        }
        ftpTls = newFtpTls
    }

    companion object {
        const val HTTP_PORT = 80
        const val HTTPS_PORT = 443

        /** Schemes accepted for a WebDAV [url]. */
        private val WEB_SCHEMES = setOf("https", "http")
        private val VALID_PORTS = 1..65535

        /**
         * ftpTls matters only for ftp: 1 gives 990, and any other value gives 21.
         */
        fun defaultPort(type: String, ftpTls: Int = 0): Int = when (type) {
            "smb" -> 445
            "webdav" -> HTTPS_PORT
            "ftp" -> when (ftpTls) { 1 -> 990; else -> 21 }
            else -> 22
        }
    }
}
