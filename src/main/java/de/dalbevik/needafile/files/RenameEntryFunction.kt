/*
 * Fixes the FileEntry argument of a rename callback, leaving a function that takes only the new
 * name.
 */
package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry

internal class RenameEntryFunction(
    private val onRename: (FileEntry, String) -> Unit,
    private val item: FileEntry,
) : (String) -> Unit {
    override operator fun invoke(newName: String): Unit = this.onRename.invoke(this.item, newName)
}
