/*
 * Lists folder contents and searches by name on a background thread, then hands the results to
 * callbacks on the activity's UI thread. load passes its work to loadEntries, which picks the
 * first matching source in this order: a remote file system for virtual paths, an empty list with
 * a RestrictedFolderException, RootShell when root access is on and needed, or else java.io.File.
 * Each of these results goes through showEntries, which applies the MIME filter before calling the
 * callbacks. Only local listings go on to count the entries inside each directory. search walks
 * the tree and groups its hits under section-title entries, one for each parent folder.
 */
package de.dalbevik.needafile.files

import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.displayPath
import de.dalbevik.needafile.core.entryCount
import de.dalbevik.needafile.core.getMimeType
import de.dalbevik.needafile.core.getParentPath
import de.dalbevik.needafile.core.inBackground
import de.dalbevik.needafile.core.isRestrictedFolder
import de.dalbevik.needafile.core.mediaStoreModifiedTimes
import de.dalbevik.needafile.core.needsRoot
import de.dalbevik.needafile.core.totalSize
import de.dalbevik.needafile.core.withoutAccents
import de.dalbevik.needafile.root.RootShell
import de.dalbevik.needafile.settings.getConfig
import de.dalbevik.needafile.transfer.TransferManager

import java.io.File
import java.util.Locale

class FileLoader(private val activity: BaseActivity) {
    fun load(
        path: String,
        fromSearch: Boolean,
        mimeTypes: List<String>,
        countsEntries: Boolean,
        onEntriesLoaded: (List<FileEntry>) -> Unit,
        onEntryCountFinished: (Map<String, Int>) -> Unit,
        onException: (Throwable) -> Unit,
    ) {
        // The arguments are passed by position, so their order must match the parameter order of
        // loadEntries, which differs from the order in load.
        inBackground { loadEntries(path, fromSearch, countsEntries, onEntriesLoaded, onException, mimeTypes, onEntryCountFinished) }
    }

    fun search(
        query: String,
        filter: SearchFilter?,
        path: String,
        fromSearch: Boolean,
        shouldStop: () -> Boolean,
        onSearchFinished: (List<FileEntry>) -> Unit,
    ) {
        inBackground {
            val normalizedQuery = query.withoutAccents()
            val root = File(path)
            // onEnter stops descent once shouldStop returns true and skips hidden directories
            // unless fromSearch is set. The root is always entered but filtered out of the
            // results. The sequence is lazy, so the walk only runs at toList below.
            val allMatches =
                root.walkTopDown()
                    .onEnter { !shouldStop() && (it == root || fromSearch || !it.isHidden) }
                    .filter { it != root && (fromSearch || !it.isHidden) }
                    .filter { filter == null || filter.matches(it.name, it.isDirectory) }
                    .filter { normalizedQuery.isEmpty() || it.name.withoutAccents().contains(normalizedQuery, ignoreCase = true) }

            // Directory sizes are never computed here, so matched folders report size 0, and times
            // come from File.lastModified.
            val matches = allMatches.map { it.toEntry(false, fromSearch, null) }.toList()
            // A stopped search returns without calling onSearchFinished at all.
            if (shouldStop()) {
                return@inBackground
            }

            // A matched directory is not listed as an item; it becomes a section title whose
            // isDirectory is true.
            val parentPaths = matches.filter { it.isDirectory }.mapTo(HashSet()) { it.path }
            val matchesByParent =
                matches
                    .filter { !it.isDirectory }
                    .groupBy { getParentPath(it.path) }

            // Adding the set and the keys gives a Set, so a matched folder that also holds matched
            // files produces one title. Example: if the hits are dir /a/d and file /b/x.txt, and
            // getParentPath gives /b, the result is [title /a/d, title /b, x.txt]. Titles sort as
            // plain strings.
            val searchGroups =
                (parentPaths + matchesByParent.keys).sorted().flatMap { parentPath ->
                    val parentEntry =
                        FileEntry(
                            path = parentPath,
                            name = activity.displayPath(parentPath),
                            isDirectory = parentPath in parentPaths,
                            isSectionTitle = true,
                        )
                    listOf(parentEntry) + matchesByParent[parentPath].orEmpty()
                }

            activity.runOnUiThread {
                onSearchFinished(searchGroups)
            }
        }
    }

    private fun loadEntries(
        path: String,
        fromSearch: Boolean,
        countsEntries: Boolean,
        onEntriesLoaded: (List<FileEntry>) -> Unit,
        onException: (Throwable) -> Unit,
        mimeTypes: List<String>,
        onEntryCountFinished: (Map<String, Int>) -> Unit,
    ) {
        val entries = mutableListOf<FileEntry>()
        // No callback fires when the activity is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) {
            return
        }

        val folderSorting = activity.getConfig().getFolderSorting(path)
        // Directory sizes are only calculated when this sorting flag is set
        val calculateDirectorySizes = (folderSorting and 4) != 0
        try {
            when {
                path.isVirtualPath -> {
                    showEntries(
                        onEntriesLoaded = onEntriesLoaded,
                        onException = onException,
                        mimeTypes = mimeTypes,
                        entries = loadRemoteEntries(path, fromSearch),
                    )
                    return
                }

                // The caller first receives an empty list and then the exception.
                activity.isRestrictedFolder(path) -> {
                    showEntries(
                        onEntriesLoaded = onEntriesLoaded,
                        onException = onException,
                        mimeTypes = mimeTypes,
                        entries = emptyList(),
                        exception = RestrictedFolderException(path),
                    )
                    return
                }

                // Root listings return before the entry-count step, so onEntryCountFinished is
                // never called for them.
                activity.getConfig().enableRootAccess && activity.needsRoot(path) -> {
                    entries +=
                        RootShell.INSTANCE.list(
                            path,
                            fromSearch,
                            calculateDirectorySizes,
                        )
                    showEntries(onEntriesLoaded, onException, mimeTypes, entries)
                    return
                }
            }

            entries += loadLocalEntries(path, fromSearch, calculateDirectorySizes)
            showEntries(onEntriesLoaded, onException, mimeTypes, entries)

            // Counting runs on the background thread after the list has been posted, so the list
            // can appear before the counts arrive. The map is keyed by the directory path.
            if (countsEntries) {
                val directories = entries.filter { it.isDirectory }
                val directoryCounts = directories.associate { directory ->
                    val count = File(directory.path).entryCount(fromSearch)
                    directory.path to count
                }
                activity.runOnUiThread {
                    onEntryCountFinished(directoryCounts)
                }
            }
        } catch (e: Exception) {
            showEntries(
                onEntriesLoaded = onEntriesLoaded,
                onException = onException,
                mimeTypes = mimeTypes,
                entries = emptyList(),
                exception = e,
            )
        }
    }

    /**
     * An empty mimeTypes list makes any() false for every entry, so nothing, not even folders,
     * reaches onEntriesLoaded.
     */
    private fun showEntries(
        onEntriesLoaded: (List<FileEntry>) -> Unit,
        onException: (Throwable) -> Unit,
        mimeTypes: List<String>,
        entries: List<FileEntry>,
        exception: Throwable? = null,
    ) {
        activity.runOnUiThread {
            val filteredEntries =
                entries.filter { entry ->
                    mimeTypes.any { validMime ->
                        fitsMimeType(validMime, entry.path, entry.isDirectory)
                    }
                }
            // onEntriesLoaded always runs before onException, inside the same UI-thread task.
            onEntriesLoaded(filteredEntries)

            if (exception != null) {
                onException(exception)
            }
        }
    }

    private fun loadLocalEntries(path: String, fromSearch: Boolean, calculateDirectorySizes: Boolean): List<FileEntry> {
        // A null from listFiles gives an empty list with no exception.
        val children = File(path).listFiles() ?: return emptyList()
        // MediaStore times are looked up by absolute path and override File.lastModified when
        // present.
        val mediaStoreModificationTimes = activity.mediaStoreModifiedTimes(path)

        // Names starting with a dot are dropped unless fromSearch is set. search uses
        // File.isHidden for the same rule.
        return children
            .filterNot { !fromSearch && it.name.startsWith(".") }
            .map { it.toEntry(calculateDirectorySizes, fromSearch, mediaStoreModificationTimes[it.absolutePath]) }
    }

    private fun loadRemoteEntries(path: String, fromSearch: Boolean): List<FileEntry> {
        val fileSystem = TransferManager.getRemoteFileSystem(activity, path)
        // Only the inner part of the virtual path is sent to the remote file system.
        // buildVirtualPathLike puts each result back into the same virtual form as path.
        return fileSystem.listFiles(path.getVirtualInnerPath())
            .filterNot { !fromSearch && it.name.startsWith(".") }
            .map { remoteFile ->
                FileEntry(
                    path.buildVirtualPathLike(remoteFile.path),
                    remoteFile.name,
                    remoteFile.isDirectory,
                    0,
                    remoteFile.size,
                    remoteFile.lastModified,
                )
            }
    }

    private fun File.toEntry(calculateDirectorySizes: Boolean, fromSearch: Boolean, modificationTime: Long?): FileEntry {
        val isDirectory = isDirectory
        // Files use length(). Directories use the recursive totalSize only when the sorting flag
        // asks for it, and 0 otherwise.
        val fileSize = when {
            !isDirectory -> length()
            calculateDirectorySizes -> totalSize(fromSearch)
            else -> 0L
        }

        return FileEntry(
            absolutePath,
            name,
            isDirectory,
            0,
            fileSize,
            modificationTime ?: lastModified(),
        )
    }

    companion object {
        fun fitsMimeType(validMime: String, path: String, isFolder: Boolean): Boolean {
            if (isFolder || validMime.isEmpty() || validMime == "*/*") {
                return true
            }

            val mime = path.getMimeType().lowercase(Locale.ROOT)
            val comparisonMime = validMime.lowercase(Locale.ROOT)
            return if (comparisonMime.endsWith("/*")) {
                mime.substringBefore('/') == comparisonMime.substringBefore('/')
            } else {
                mime == comparisonMime
            }
        }
    }
}
