/*
 * Decides what a row tap means from the shared marks map, so any present mark switches taps from
 * opening to toggling.
 */
package de.dalbevik.needafile.files

import androidx.compose.runtime.snapshots.SnapshotStateMap
import de.dalbevik.needafile.core.FileEntry

/**
 * A listing row tap: toggles the mark while any mark exists, otherwise opens
 * the entry.
 */
private class PaneRowTapAction(
    private val marks: SnapshotStateMap<String, FileEntry>,
    private val item: FileEntry,
    private val onOpen: (FileEntry) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // With one row marked, tapping any row toggles it instead of opening it.
        if (marks.isNotEmpty()) {
            toggle(marks, item)
        } else {
            onOpen(item)
        }
    }
}
