package de.dalbevik.needafile.files

/** Category or chosen file types that a matching entry must have. */
data class SearchFilter @JvmOverloads constructor(val category: FileCategory, val types: Set<FileTypeChoice> = emptySet()) {
	/**
	 * Residual entries never match, whatever the category or types.
	 */
	fun matches(fileName: String, residual: Boolean): Boolean {
		if (residual) return false
		// Without chosen types, the whole category decides; with types, the category is ignored.
		if (types.isEmpty()) return fileCategory(fileName) == category
		// A name without a dot yields an empty extension.
		val extension = fileName.substringAfterLast('.', "").lowercase()
		return types.any { extension in it.extensions }
	}
}
