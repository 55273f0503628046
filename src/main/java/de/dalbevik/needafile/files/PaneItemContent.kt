/*
 * Renders one lazy-list row by index: reads the entry, derives its marked and deletion-marked
 * flags, and hands PaneRow two action objects.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import de.dalbevik.needafile.core.FileEntry

/**
 * The pane's per-item composable: draws the row for the entry at the given
 * index, with its tap and toggle actions remembered per marks and entry.
 */
public class PaneItemContent(
    private val items: List<FileEntry>,
    private val marks: SnapshotStateMap<String, FileEntry>,
    private val isNarrow: Boolean,
    private val model: FileBrowserModel,
    private val onOpen: (FileEntry) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val entry = items[index]
        PaneRow(
            entry,
            marks.containsKey(entry.path),
            isNarrow,
            model.deletionMarks?.markOf(entry.path) != null,
            remember(marks, entry, onOpen) { PaneRowTapAction(marks, entry, onOpen) },
            remember(marks, entry) { TogglePaneRowAction(marks, entry) },
        )
    }
}
