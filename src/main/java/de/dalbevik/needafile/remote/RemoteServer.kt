/*
 * Describes one saved remote connection and derives the strings the app shows and starts from.
 * Every field is a var with a default, so an instance can be built empty and filled in field by
 * field. Only the fields that match type are meaningful. displayName, startPath and summary are
 * recomputed on each read, so they always reflect the current field values.
 */
package de.dalbevik.needafile.remote

import java.util.UUID

/**
 * Without an explicit id, each construction gets a fresh random UUID, and data-class equality
 * compares every field, including that id.
 */
data class RemoteServer(
    var id: String = UUID.randomUUID().toString(),
    var name: String = "",
    // SFTP/FTP/SMB:
    var host: String = "",
    var port: Int = DEFAULT_SFTP_PORT,
    var username: String = "",
    var authType: Int = 0,
    var password: String = "",
    var privateKey: String = "",
    var passphrase: String = "",
    var initialPath: String = "/",
    // Verbindungsart: "sftp" (Standard), "ftp", "smb" oder "webdav".
    var type: String = "sftp",
    // SMB-spezifisch (leer/0 bei den anderen Typen):
    var domain: String = "",       // SMB-Domain/Arbeitsgruppe (optional)
    var share: String = "",        // SMB-Freigabename, z. B. "Daten"
    // WebDAV-spezifisch (leer bei den anderen Typen): vollständige Basis-URL
    // des Servers, z. B. "https://cloud.example/remote.php/dav/files/user/".
    var url: String = "",
    // FTP-Verschlüsselung (nur für type = "ftp"):
    // 1 = implizites FTPS (Standard-Port 990).
    var ftpTls: Int = 0,
    // Einfaches (unverschlüsseltes) FTP ist erlaubt; bestimmt das Schema in summary.
    var allowPlain: Boolean = false,
    // Server-Kategorie: ID einer ServerCategory (ServerCategoriesStore) oder
    // leer = nicht zugeordnet.
    var category: String = "",
) {
    /**
     * Default ports per protocol; summary leaves out the port when it equals the default for the
     * chosen type.
     */
    companion object {
        const val DEFAULT_SFTP_PORT = 22
        const val DEFAULT_FTP_PORT = 21
        const val DEFAULT_FTPS_IMPLICIT_PORT = 990
        const val DEFAULT_SMB_PORT = 445
    }

    /** Anzeigename: expliziter Name, sonst Host bzw. bei WebDAV die URL. */
    val displayName: String
        get() = name.ifEmpty { host.ifEmpty { url } }

    /** Start-Pfad samt Virtual-Root-Prefix. */
    val startPath: String
        get() {
            // An empty initialPath falls back to root before it is combined with the server id.
            val path = initialPath.ifEmpty { "/" }
            return buildRemotePath(id, path)
        }

    /**
     * Builds a URL-like description; any type other than webdav, ftp or smb is rendered as sftp.
     */
    val summary: String
        get() = when (type) {
            // Basis-URL; kein zusätzlicher Port-Teil (ist bereits in der URL enthalten).
            "webdav" -> url
            "ftp" -> {
                // The default that is left out depends on ftpTls: 990 when it is 1, otherwise 21.
                val defPort = if (ftpTls == 1)
                    DEFAULT_FTPS_IMPLICIT_PORT else DEFAULT_FTP_PORT
                val scheme = if (allowPlain) "ftp" else "ftps"
                val userPart = if (username.isEmpty()) "" else "$username@"
                val portPart = if (port == defPort) "" else ":$port"
                "$scheme://$userPart$host$portPart"
            }
            "smb" -> {
                val userPart = if (username.isEmpty()) "" else "$username@"
                val portPart = if (port == DEFAULT_SMB_PORT) "" else ":$port"
                val sharePart = if (share.isEmpty()) "" else "/$share"
                "smb://$userPart$host$portPart$sharePart"
            }
            else -> {
                val userPart = if (username.isEmpty()) "" else "$username@"
                val portPart = if (port == DEFAULT_SFTP_PORT) "" else ":$port"
                "sftp://$userPart$host$portPart"
            }
        }
}
