/*
 * The protocol names of ServerEditor.kt, in the same class (ServerEditorKt) so that ServersPageKt
 * finds them there; apart from the editor so that the pages can show them while it waits for its rows.
 */
@file:JvmName("ServerEditorKt")
@file:JvmMultifileClass

package de.dalbevik.needafile.servers

import de.dalbevik.needafile.R

/** The name of a server type as the lists and cards show it; unknown types read as SFTP. */
fun protocolLabel(type: String): Int = when (type) {
    "ftp" -> R.string.protocol_ftp
    "smb" -> R.string.protocol_smb
    "webdav" -> R.string.protocol_webdav
    else -> R.string.protocol_sftp
}
