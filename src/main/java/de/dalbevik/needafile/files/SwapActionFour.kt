/*
 * Packs the upper path, upper marks, model and lower pane into a no-argument function that
 * forwards them unchanged to swap when invoked.
 */
package de.dalbevik.needafile.files

import androidx.compose.runtime.snapshots.SnapshotStateMap
import de.dalbevik.needafile.core.FileEntry

/** Swaps the panes. */
private class SwapActionFour(
    private val upperPath: String,
    private val upperMarks: SnapshotStateMap<String, FileEntry>,
    private val model: FileBrowserModel,
    private val lower: PaneState,
) : () -> Unit {
    override fun invoke() {
        swap(upperPath, upperMarks, model, lower)
    }
}
