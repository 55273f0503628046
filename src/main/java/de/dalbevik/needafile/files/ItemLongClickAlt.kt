/*
 * Holds a long-click callback and one FileEntry, and a no-argument invoke passes that entry to the
 * callback.
 */
package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry

internal class ItemLongClickAlt(
    private val onLongClick: (FileEntry) -> Unit,
    private val item: FileEntry,
) : () -> Unit {
    fun longClick() {
        this.onLongClick.invoke(this.item)
    }

    override operator fun invoke(): Unit = longClick()
}
