package de.dalbevik.needafile.files

/** The sources of a shown deletion: those gone already, the one in work and those still to come. */
data class DeletionMarks(val gone: Set<String>, val current: String?, val pending: Set<String>) {
    /** NOW for the source in work, WAITING for one still to come, null for any other path. */
    fun markOf(path: String): DeletionMark? = when {
        path == current -> DeletionMark.NOW
        path in pending -> DeletionMark.WAITING
        else -> null
    }
}

/** How a row of a shown deletion is marked. */
enum class DeletionMark { NOW, WAITING }
