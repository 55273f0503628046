/*
 * Checks the listing rules without any UI: the comparator from EntryOrderKt.entryOrder for a few
 * Sorting flag sets, groupEntries for size and type groups, and
 * RecentFoldersKt.recordRecentFolder. Four fixed entries cover a folder, mixed-case names
 * containing numbers, an accented name, and sizes from a few bytes to hundreds of megabytes.
 * Robolectric supplies the Context that groupEntries takes.
 */
package de.dalbevik.needafile.files

import org.robolectric.RuntimeEnvironment
import de.dalbevik.needafile.core.EntryOrderKt
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.Sorting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ListingRulesTest {
    private val entries = listOf(
        FileEntry("/f/file10.txt", size = 5),
        FileEntry("/f/File2.txt", size = 900_000_000),
        FileEntry("/f/Éclair.jpg", size = 2_000_000),
        FileEntry("/f/zeta", isDirectory = true),
    )

    @Test
    fun foldersFirstNumbersByValueAndDescendingKeepsFoldersFirst() {
        val natural = entries.sortedWith(EntryOrderKt.entryOrder(Sorting.DEFAULT)).map { it.name }
        // zeta comes first as the folder. Éclair sorts before File2 when É is compared like E, and
        // File2 before file10 because 2 is less than 10 by value with case ignored.
        assertEquals(listOf("zeta", "Éclair.jpg", "File2.txt", "file10.txt"), natural)
        val bySizeDown = entries.sortedWith(EntryOrderKt.entryOrder(Sorting.BY_SIZE or Sorting.DESCENDING)).map { it.name }
        // Sizes of 900 000 000, 2 000 000 and 5 run from largest down, while the folder stays
        // ahead of them.
        assertEquals(listOf("zeta", "File2.txt", "Éclair.jpg", "file10.txt"), bySizeDown)
        // by type, a file without extension in a folder with a dot in its name has no extension
        val byType = listOf(FileEntry("/f.zz/a.txt"), FileEntry("/f.zz/notes")).sortedWith(EntryOrderKt.entryOrder(Sorting.BY_EXTENSION))
        // notes has no extension and sorts before a.txt; the dot in f.zz must not count as its
        // extension.
        assertEquals(listOf("notes", "a.txt"), byType.map { it.name })
    }

    @Test
    fun groupsBySizeAndTypeAndRecentFoldersKeepTheDeepest() {
        val context = RuntimeEnvironment.getApplication()
        val bySize = groupEntries(context, entries, GroupBy.SIZE, Sorting.BY_SIZE or Sorting.DESCENDING)
        // Group keys follow the descending size order, with folders first; the three files fill
        // three size groups.
        assertEquals(listOf(FOLDERS_KEY, "LARGE", "MEDIUM", "SMALL"), bySize.map { it.key })
        val byType = groupEntries(context, entries, GroupBy.TYPE, Sorting.DEFAULT)
        // Only groups with entries appear: the jpg under IMAGES, the two txt files under
        // DOCUMENTS.
        assertEquals(listOf(FOLDERS_KEY, "IMAGES", "DOCUMENTS"), byType.map { it.key })

        var recent = RecentFoldersKt.recordRecentFolder(emptyList(), "/a/b", 1)
        recent = RecentFoldersKt.recordRecentFolder(recent, "/a", 2)
        recent = RecentFoldersKt.recordRecentFolder(recent, "/c", 3)
        recent = RecentFoldersKt.recordRecentFolder(recent, "/c/d", 4)
        // /a was recorded after its deeper /a/b and is dropped, while /c/d replaces its ancestor
        // /c; the newest path comes first.
        assertEquals(listOf("/c/d", "/a/b"), recent.map { it.path })
    }
}
