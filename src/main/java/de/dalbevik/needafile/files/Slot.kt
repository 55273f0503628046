/*
 * Immutable key, label and rank, equal only when all three fields match.
 */
package de.dalbevik.needafile.files

data class Slot(val key: String, val label: String, val rank: Long)
