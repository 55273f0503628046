/*
 * Callable as a no-argument function, it sets the model's renaming state to null.
 */
package de.dalbevik.needafile.files

internal class ClearRenamingAction(private val model: FileBrowserModel) : () -> Unit {
    fun clearRenaming() {
        this.model.renaming = null
    }

    override operator fun invoke(): Unit = clearRenaming()
}
