/*
 * Tracks the tree view of a listing. toggle expands a folder and starts load, load fills children
 * and errors from FileLoader, and rows flattens the expanded branches into display rows. These
 * methods share the maps, and a per-path generation number lets only the newest load of a folder
 * write into them.
 */
package de.dalbevik.needafile.files

import androidx.compose.runtime.snapshots.SnapshotStateMap
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.settings.config

/** Outline (tree) view state: which folders are expanded, their loaded children with item counts and
 *  the load errors, kept in snapshot maps so the rows composition observes them. */
internal class OutlineTree {
    private val children = SnapshotStateMap<String, List<FileEntry>>()
    val expanded = SnapshotStateMap<String, Boolean>()
    private val errors = SnapshotStateMap<String, String>()
    // per-folder generation: results of an older load of the same folder are ignored
    private val generations = HashMap<String, Int>()

    /** Loads the children of [folderPath], then their item counts. */
    fun load(activity: BaseActivity, folderPath: String) {
        // Each call bumps the folder's number, e.g. from 2 to 3; callbacks of the load that
        // captured 2 then see 3 in the map and drop their results.
        val gen = (generations[folderPath] ?: 0) + 1
        generations[folderPath] = gen
        val isCurrent = { generations[folderPath] == gen }
        FileLoader(activity).load(
            path = folderPath, fromSearch = activity.config.showHidden, mimeTypes = listOf(""),
            countsEntries = !isVirtualPath(folderPath),
            onEntriesLoaded = { list ->
                if (isCurrent()) {
                    // A fresh list replaces the old one and clears any earlier error, so a retried
                    // load that succeeds shows its rows again.
                    children[folderPath] = list
                    errors.remove(folderPath)
                }
            },
            onEntryCountFinished = { stats ->
                if (isCurrent()) {
                    // Counts arriving before the list find no children and store an empty list,
                    // which rows shows as an empty folder until the list arrives.
                    children[folderPath] = (children[folderPath] ?: emptyList()).map { entry ->
                        stats[entry.path]?.let { entry.copy(children = it) } ?: entry
                    }
                }
            },
            onException = { throwable ->
                if (isCurrent()) {
                    errors[folderPath] = describeError(activity, throwable)
                }
            }
        )
    }

    /** The flattened rows of the expanded tree. */
    fun rows(
        expandedItems: List<FileEntry>,
        comparator: Comparator<FileEntry>,
        hidden: Set<String>
    ): List<OutlineRow> {
        val result = ArrayList<OutlineRow>()
        fun walk(items: List<FileEntry>, depth: Int) {
            for (entry in items.filterNot { it.path in hidden }.sortedWith(comparator)) {
                val isExpanded = entry.isDirectory && entry.path in expanded
                result.add(OutlineRow.Entry(entry, depth, isExpanded))
                if (!isExpanded) continue
                val node = children[entry.path]
                val error = errors[entry.path]
                // An error wins over any list still cached from an earlier load, so a failed
                // reload shows the error note instead of the old rows.
                when {
                    error != null -> result.add(OutlineRow.Note(entry.path, depth + 1, NoteKind.ERROR, error))
                    node == null -> result.add(OutlineRow.Note(entry.path, depth + 1, NoteKind.LOADING, null))
                    node.isEmpty() -> result.add(OutlineRow.Note(entry.path, depth + 1, NoteKind.EMPTY, null))
                    else -> walk(node, depth + 1)
                }
            }
        }
        walk(expandedItems, 0)
        return result
    }

    /**
     * Loaded children and errors stay cached, so re-expanding a folder shows its old rows until
     * the new load arrives.
     */
    fun collapseAll() = expanded.clear()

    /** Expands [path] and loads it, or collapses it together with its expanded subfolders. */
    fun toggle(activity: BaseActivity, path: String) {
        if (expanded.containsKey(path)) {
            // the "/" keeps "/a/bx" from being collapsed with "/a/b"
            expanded.keys.removeAll { it == path || it.startsWith("$path/") }
            return
        }
        expanded[path] = true
        load(activity, path)
    }
}
