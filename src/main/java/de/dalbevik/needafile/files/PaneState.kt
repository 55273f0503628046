/*
 * Keeps the observable state of one file pane and reloads it through FileLoader. open normalizes
 * and stores the path. load then fetches the entries, sets items, itemsPath and sorting, and
 * patches in sizes or counts as they arrive. sortBy reorders the loaded list in place. A single
 * generation counter, bumped per load, makes callbacks of older loads do nothing, so a quick
 * change of folder cannot show the previous folder's items.
 */
package de.dalbevik.needafile.files

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.EntryOrderKt.entryOrder
import de.dalbevik.needafile.errors.describeError
import de.dalbevik.needafile.remote.NeedsTrustDecision
import de.dalbevik.needafile.remote.findTrustDecision
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.vault.isVaultPath

/** State of the second pane: current path, loaded items, loading and error state, sort mode and
 *  marked items. */
internal class PaneState(private val activity: BaseActivity, initialPath: String) {
    var path by mutableStateOf(initialPath)
        private set
    var items by mutableStateOf<List<FileEntry>>(emptyList())
        private set
    /** On which path the displayed [items] were actually loaded. */
    var itemsPath by mutableStateOf<String?>(null)
        private set
    var isLoading by mutableStateOf(false)
        private set
    var error by mutableStateOf<String?>(null)
        private set

    /** The sort mode of the displayed folder, re-read from the config with each load, as a folder
     *  may carry its own sorting. */
    var sorting by mutableIntStateOf(activity.config.getFolderSorting(initialPath))
        private set

    /** The marked items (paths as keys): cleared when another folder is opened and pruned to the
     *  loaded items after each load. */
    val marks = SnapshotStateMap<String, Boolean>()

    private var generation = 0   // bumped on each load, making stale load results ignore themselves

    /** Loads the contents of the folder and computes the directory sizes in the background. */
    fun load(onTrustDecision: (NeedsTrustDecision) -> Unit = {}) {
        // The path is captured now, so results are stored for the folder that was asked for even
        // if path changes before they arrive.
        val target = path
        generation++
        val mine = generation
        isLoading = true
        error = null
        // folder may carry its own sort type, take it from the permanent config
        sorting = activity.config.getFolderSorting(target)
        FileLoader(activity).load(
            path = target, fromSearch = activity.config.showHidden, mimeTypes = listOf(""),
            countsEntries = !isVirtualPath(target),
            onEntriesLoaded = { entries ->
                if (mine == generation) {
                    // Sorted with the current sorting, which sortBy may have changed since the
                    // load began.
                    items = entries.sortedWith(entryOrder(sorting))
                    itemsPath = target
                    isLoading = false
                    // only real list removes the marks of items that have disappeared; the background
                    // computation of sizes (populated progressively) must not clear the marking
                    val existing = items.mapTo(HashSet()) { it.path }
                    // Marks on paths missing from the new list are dropped: with marks on /x/a and
                    // /x/gone and a new list holding /x/a, only /x/a stays marked.
                    marks.keys.retainAll(existing)
                }
            },
            onEntryCountFinished = { stats ->
                if (mine == generation) {
                    // progressive row updating as the counts arrive
                    items = items.map { entry ->
                        stats[entry.path]?.let { entry.copy(children = it) } ?: entry
                    }
                }
            },
            onException = { throwable ->
                if (mine == generation) {
                    // On failure items and itemsPath keep their previous values; loading ends and
                    // either a trust decision or an error is raised.
                    isLoading = false
                    // an unknown host key is not an error but a decision handed to the caller
                    val decision = findTrustDecision(throwable)
                    if (decision != null) {
                        onTrustDecision(decision)
                    } else {
                        error = describeError(activity, throwable)
                    }
                }
            }
        )
    }

    /** Navigates to the folder, persisting it and reloading the contents. */
    fun open(target: String) {
        // Trailing slashes are trimmed, so /a/b/ becomes /a/b, and a path made only of slashes
        // becomes /.
        val normalized = target.trimEnd('/').ifEmpty { "/" }
        // Reopening the same folder keeps the marks, and load then prunes them to what still
        // exists.
        if (normalized != path) marks.clear()
        path = normalized
        // Vault paths are never saved as the pane's remembered path.
        if (!isVaultPath(normalized)) activity.config.secondPanePath = normalized
        load()
    }

    /** Changes the sort: choosing the current type switches the direction, a new type starts in
     *  ascending order. Remembers it either as the directory's custom sort type, or — without a
     *  custom one — as the new default (+ its direction), so ascending or descending survives too.
     *  Updated in place right away, no reload needed. */
    fun sortBy(type: Int) {
        val config = activity.config
        // 0x400 flips the direction; the 0x8000 flag is kept on a type change
        val newSort = if ((sorting and type) != 0) {
            // Any shared bit counts as the current type: with sorting equal to T or 0x400,
            // choosing T again gives plain T.
            sorting xor 0x400
        } else {
            // All other bits of the old value, 0x400 included, are dropped here.
            type or (sorting and 0x8000)
        }
        // A folder with its own sorting keeps the change to itself; otherwise it becomes the
        // default for folders that have none.
        if (config.hasCustomSorting(path)) {
            config.saveCustomSorting(path, newSort)
        } else {
            config.sorting = newSort
        }
        sorting = newSort
        // Only the in-memory list is reordered; no reload runs and marks are untouched.
        items = items.sortedWith(entryOrder(newSort))
    }
}
