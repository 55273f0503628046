/*
 * Binds the browser model, optional pick request, activity, file operations and pick-dialog state
 * once, so each clicked entry is sent with them to HomeScreen.onItemClick.
 */
package de.dalbevik.needafile.home

import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.FileOperations
import de.dalbevik.needafile.pick.PickRequest

import androidx.compose.runtime.MutableState

private class ItemClickHandler10(
    private val model: FileBrowserModel,
    private val pick: PickRequest?,
    private val activity: HomeActivity,
    private val operations: FileOperations,
    private val pickDialogDelegate: MutableState<*>,
) : (FileEntry) -> Unit {
    override operator fun invoke(entry: FileEntry) {
        HomeScreen.onItemClick(model, pick, activity, operations, pickDialogDelegate, entry)
    }
}
