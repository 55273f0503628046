/*
 * Binds a FileEntry to the model so that a no-argument call opens that entry's path.
 */
package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry

internal class OpenEntryAction(private val model: FileBrowserModel, private val item: FileEntry) :
    () -> Unit {
    fun open() {
        this.model.open(this.item.path)
    }

    override operator fun invoke(): Unit = open()
}
