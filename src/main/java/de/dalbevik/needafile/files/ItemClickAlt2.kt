/*
 * Pairs a FileEntry with a click callback so the callback can run as a plain no-argument function.
 */
package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry

internal class ItemClickAlt2(
    private val onItemClick: (FileEntry) -> Unit,
    private val item: FileEntry,
) : () -> Unit {
    fun click() {
        this.onItemClick.invoke(this.item)
    }

    override operator fun invoke(): Unit = click()
}
