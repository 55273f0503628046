package de.dalbevik.needafile.files

/** A file row's three detail columns, pre-formatted. */
data class DetailColumns(val size: String, val date: String, val type: String)
