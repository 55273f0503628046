package de.dalbevik.design.components

/**
 * One labelled value of a details card, as DetailTile and detailLines show it. Written from its callers
 * (the file, archive, server, checksum, certificate and host key cards, DetailsKt): a [copyable] value can
 * be copied, a [mono] one is code (a fingerprint, a checksum) set in monospace, and a [highlighted] or
 * [warning] value is coloured as such. The getters carry the names DetailsKt reads.
 */
data class Detail(
    val label: String,
    val value: String,
    val copyable: Boolean = false,
    @get:JvmName("isCode") val mono: Boolean = false,
    @get:JvmName("isHighlighted") val highlighted: Boolean = false,
    @get:JvmName("isWarning") val warning: Boolean = false,
)
