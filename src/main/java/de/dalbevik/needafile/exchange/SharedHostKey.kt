package de.dalbevik.needafile.exchange

/**
 * A trusted host key: its [type] and the accepted key material [blob].
 */
data class SharedHostKey(
    val type: String,
    val blob: String,
)
