/*
 * Exhaustive `when` over these variants picks the dialog, each carrying its own data.
 */
package de.dalbevik.needafile.servers

import de.dalbevik.needafile.remote.ServerCategory

/** Dialogs for creating, renaming and deleting server categories. */
sealed interface CategoryDialog {
    /**
     * assignServerId defaults to null, so New() carries no server id.
     */
    data class New(val assignServerId: String? = null) : CategoryDialog
    data class Rename(val category: ServerCategory) : CategoryDialog
    data class Delete(val category: ServerCategory) : CategoryDialog
}
