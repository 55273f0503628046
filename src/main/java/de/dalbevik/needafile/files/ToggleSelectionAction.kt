/*
 * Binds a FileEntry to the model so that a no-argument call toggles that entry's selection.
 */
package de.dalbevik.needafile.files

import de.dalbevik.needafile.core.FileEntry

internal class ToggleSelectionAction(private val model: FileBrowserModel, private val item: FileEntry) :
    () -> Unit {
    fun toggle() {
        this.model.toggleSelection(this.item)
    }

    override operator fun invoke(): Unit = toggle()
}
