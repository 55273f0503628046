/*
 * Captures the upper pane's path and marks, plus the model and lower pane, so a later call can
 * pass them to swap.
 */
package de.dalbevik.needafile.files

import androidx.compose.runtime.snapshots.SnapshotStateMap
import de.dalbevik.needafile.core.FileEntry

/** Swaps the panes. */
private class SwapActionThree(
    private val upperPath: String,
    private val upperMarks: SnapshotStateMap<String, FileEntry>,
    private val model: FileBrowserModel,
    private val lower: PaneState,
) : () -> Unit {
    override fun invoke() {
        swap(upperPath, upperMarks, model, lower)
    }
}
