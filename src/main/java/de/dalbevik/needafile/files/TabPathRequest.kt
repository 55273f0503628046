package de.dalbevik.needafile.files

import unnamed.PathChip

/**
 * index selects the tab that chip applies to.
 */
data class TabPathRequest(val index: Int, val chip: PathChip)
