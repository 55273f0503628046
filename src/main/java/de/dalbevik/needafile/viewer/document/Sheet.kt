package de.dalbevik.needafile.viewer.document

/**
 * A sheet of cells ready to render.
 */
data class Sheet(val name: String, val rows: List<List<String>>, val columnCount: Int)
