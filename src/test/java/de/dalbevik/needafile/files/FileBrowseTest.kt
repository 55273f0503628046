package de.dalbevik.needafile.files

import android.os.Environment
import android.os.Looper
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.settings.config
import java.io.File
import org.junit.Assert.assertEquals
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
    private val home = File(Environment.getExternalStorageDirectory(), "browse").apply {
        File(this, "Fotos/Urlaub").mkdirs()
        File(this, "Fotos/Café 10.jpg").writeText("1")
        File(this, "Fotos/Café 2.jpg").writeText("22")
        File(this, "Fotos/.hidden").writeText("")
        File(this, "Notes").mkdirs()
    }

    private fun <T> await(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        error("nothing arrived")
    }

    @Test
    fun loadsWithoutHiddenFilesAndSearchesIgnoringAccents() {
        var listed: List<FileEntry>? = null
        FileLoader(activity).load("$home/Fotos", false, listOf("*/*"), false, { listed = it }, {}, { throw it })
        assertEquals(setOf("Urlaub", "Café 10.jpg", "Café 2.jpg"), await { listed }.map { it.name }.toSet())

        var found: List<FileEntry>? = null
        FileLoader(activity).search("cafe 2", null, home.path, false, { false }, { found = it })
        val results = await { found }
        assertEquals(listOf("$home/Fotos", "$home/Fotos/Café 2.jpg"), results.map { it.path })
        assertTrue(results.first().isSectionTitle)
    }

    @Test
    fun opensFoldersInTabsGoesUpAndRemembersThem() {
        activity.config.homeFolder = home.path
        val model = FileBrowserModel()
        model.attach(activity, null, mayOpenHome = true)
        model.open("$home/Fotos")
        await { model.items.takeIf { model.itemsPath == "$home/Fotos" && it.isNotEmpty() } }
        // Folders first, then numbers by their value.
        assertEquals(listOf("Urlaub", "Café 2.jpg", "Café 10.jpg"), model.items.map { it.name })

        model.addTab("$home/Notes")
        model.switchTab(0)
        assertEquals("$home/Fotos", model.currentPath)
        assertTrue(model.goUp())
        assertEquals(home.path, model.currentPath)
        assertEquals(listOf(home.path, "$home/Notes"), activity.config.fileTabs)
        assertEquals(0, activity.config.activeFileTab)
        assertTrue(activity.config.recentFolders.any { it.path == "$home/Fotos" })
    }
}
