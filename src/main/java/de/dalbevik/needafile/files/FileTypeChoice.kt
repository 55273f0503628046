/*
 * Pairs a label with its file extensions, by default the label itself.
 */
package de.dalbevik.needafile.files

data class FileTypeChoice @JvmOverloads constructor(val label: String, val extensions: Set<String> = setOf(label))
