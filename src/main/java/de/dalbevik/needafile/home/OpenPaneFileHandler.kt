/*
 * Binds an activity and file operations so a pane can open an entry, with its surrounding list,
 * through HomeScreen.openPaneFile.
 */
package de.dalbevik.needafile.home

import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.files.FileOperations

internal class OpenPaneFileHandler(
    private val activity: HomeActivity,
    private val operations: FileOperations,
) : (FileEntry, List<FileEntry>) -> Unit {
    override operator fun invoke(entry: FileEntry, list: List<FileEntry>) {
        HomeScreen.openPaneFile(activity, operations, entry, list)
    }
}
