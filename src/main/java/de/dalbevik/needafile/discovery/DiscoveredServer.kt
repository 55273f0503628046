package de.dalbevik.needafile.discovery

/** A server found on the local network. */
data class DiscoveredServer(
    val name: String,
    val type: String,
    val host: String,
    val port: Int,
    /** Empty when not provided. */
    val path: String = "",
    val isSecure: Boolean = true,
) {
    /** Identity of the entry: two entries are the same server if their type, host, and port match. */
    val key: String
        get() = "$type|$host|$port"
}
