package de.dalbevik.needafile.servers

import de.dalbevik.needafile.remote.RemoteServer

/** Request to show the server editor for [server]. */
data class ServerEditorRequest(val server: RemoteServer?, val openAfterwards: Boolean)
