/*
 * Tests listing, search and navigation on a small folder tree made under external storage for each
 * test instance. FileLoader calls back with listings, search hits or errors. FileBrowserModel
 * opens folders, keeps tabs, goes up, and stores its tabs and recent folders in the activity's
 * config. Results arrive asynchronously, so values are polled with await until they are set.
 */
package de.dalbevik.needafile.files

import android.os.Environment
import android.content.Intent
import de.dalbevik.needafile.awaitValue
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.launchSystemFileManager
import de.dalbevik.needafile.core.getInternalStorage
import de.dalbevik.needafile.core.isRestrictedFolder
import de.dalbevik.needafile.core.restrictedFolderUri
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.settings.config
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Browsing folders the test makes: FileLoader's listing and search, and FileBrowserModel's tabs, going up and recent folders. */
@RunWith(RobolectricTestRunner::class)
class FileBrowseTest {
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    /**
     * Café 10 and Café 2 exercise accent-free search and number order, and .hidden must not be
     * listed.
     */
    private val home = File(Environment.getExternalStorageDirectory(), "browse").apply {
        File(this, "Fotos/Urlaub").mkdirs()
        File(this, "Fotos/Café 10.jpg").writeText("1")
        File(this, "Fotos/Café 2.jpg").writeText("22")
        File(this, "Fotos/.hidden").writeText("")
        File(this, "Notes").mkdirs()
    }

    /**
     * Polls until read returns non-null, and fails if nothing arrives.
     */
    private fun <T> await(read: () -> T?): T = awaitValue(read = read) ?: error("nothing arrived")

    @Test
    fun loadsWithoutHiddenFilesAndSearchesIgnoringAccents() {
        var listed: List<FileEntry>? = null
        FileLoader(activity).load("$home/Fotos", false, listOf("*/*"), false, { listed = it }, {}, { throw it })
        assertEquals(setOf("Urlaub", "Café 10.jpg", "Café 2.jpg"), await { listed }.map { it.name }.toSet())

        var found: List<FileEntry>? = null
        // "cafe 2" matches Café 2 by ignoring the accent, but it does not match Café 10.
        FileLoader(activity).search("cafe 2", null, home.path, false, { false }, { found = it })
        val results = await { found }
        // Hits are grouped under a section title for their folder, and the title comes first.
        assertEquals(listOf("$home/Fotos", "$home/Fotos/Café 2.jpg"), results.map { it.path })
        assertTrue(results.first().isSectionTitle)
    }

    @Test
    fun opensFoldersInTabsGoesUpAndRemembersThem() {
        activity.config.homeFolder = home.path
        val model = FileBrowserModel()
        model.attach(activity, null, mayOpenHome = true)
        model.open("$home/Fotos")
        // Waits for non-empty items that belong to Fotos, not for an empty or earlier listing.
        await { model.items.takeIf { model.itemsPath == "$home/Fotos" && it.isNotEmpty() } }
        // Folders first, then numbers by their value.
        assertEquals(listOf("Urlaub", "Café 2.jpg", "Café 10.jpg"), model.items.map { it.name })

        model.addTab("$home/Notes")
        // Back to the first tab, which still shows Fotos.
        model.switchTab(0)
        assertEquals("$home/Fotos", model.currentPath)
        assertTrue(model.goUp())
        assertEquals(home.path, model.currentPath)
        // Going up changed the first tab to home, and both tabs are saved in order with the first
        // one active.
        assertEquals(listOf(home.path, "$home/Notes"), activity.config.fileTabs)
        assertEquals(0, activity.config.activeFileTab)
        assertTrue(activity.config.recentFolders.any { it.path == "$home/Fotos" })
    }

    @Test
    fun filtersSearchByCategoryOrChosenTypes() {
        File(home, "Notes/list.txt").writeText("x")
        File(home, "Notes/shot.png").writeText("x")
        var images: List<FileEntry>? = null
        // An empty query with the images category lists every .jpg and .png under home and skips
        // list.txt.
        FileLoader(activity).search("", SearchFilter(FileCategory.IMAGES), home.path, false, { false }) { images = it }
        assertEquals(setOf("Café 10.jpg", "Café 2.jpg", "shot.png"), await { images }.filter { !it.isSectionTitle }.map { it.name }.toSet())

        var pngs: List<FileEntry>? = null
        // Choosing only png narrows the result to shot.png, under its folder's section title.
        FileLoader(activity).search("", SearchFilter(FileCategory.IMAGES, setOf(FileTypeChoice("png"))), home.path, false, { false }) { pngs = it }
        assertEquals(listOf("$home/Notes", "$home/Notes/shot.png"), await { pngs }.map { it.path })
    }

    @Test
    fun restrictedFoldersGoToTheSystemFileManager() {
        val data = File(getInternalStorage(activity), "Android/data").apply { mkdirs() }
        var error: Throwable? = null
        var listed: List<FileEntry>? = null
        FileLoader(activity).load(data.path, false, listOf("*/*"), false, { listed = it }, {}, { error = it })
        // Android/data cannot be listed. The error callback gets RestrictedFolderException, and
        // the listing still arrives, empty.
        assertTrue(await { error } is RestrictedFolderException)
        assertEquals(emptyList<FileEntry>(), listed)

        // Such folders are opened in the system file manager instead.
        launchSystemFileManager(activity, restrictedFolderUri(activity, data.path))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("com.android.documentsui.files.FilesActivity", started.component?.className)
        // A tree URI on the primary volume whose document is primary:Android/data,
        // percent-encoded.
        assertEquals("content://com.android.externalstorage.documents/tree/primary%3A/document/primary%3AAndroid%2Fdata", started.data.toString())
        // Its sibling Android/media is not restricted.
        assertFalse(isRestrictedFolder(activity, "${data.parent}/media"))
    }
}
