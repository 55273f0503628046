/*
 * Unlike the tap action, it ignores whether any mark exists, so it also runs against an empty
 * marks map.
 */
package de.dalbevik.needafile.files

import androidx.compose.runtime.snapshots.SnapshotStateMap
import de.dalbevik.needafile.core.FileEntry

/** Toggles a listing row's mark, unconditionally. */
private class TogglePaneRowAction(
    private val marks: SnapshotStateMap<String, FileEntry>,
    private val item: FileEntry,
) : () -> Unit {
    override fun invoke() {
        toggle(marks, item)
    }
}
