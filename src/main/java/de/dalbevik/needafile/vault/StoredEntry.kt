package de.dalbevik.needafile.vault

/** One metadata entry from the underlying storage, listing and lookups alike. */
data class StoredEntry(val name: String, val isDirectory: Boolean, val size: Long, val modified: Long)
