package de.dalbevik.needafile.home

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.awaitValue
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.settings.config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/**
 * Issue 4 jobs 2 and 3 from the launcher start: browsing the home folder (open, up, a recent folder
 * in a new tab, switching back, sorting kept for this folder) and opening files by tapping them, with, and as.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeBrowseTest {
    @Test
    fun browsesTheHomeFolderAndOpensItsFiles() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("emulated")
        // The storage path is fixed once per run, so earlier tests' files in Home are cleared first.
        val home = File(StorageVolumes.INSTANCE.internalPath, "Home").apply {
            deleteRecursively()
            File(this, "Fotos/Urlaub").mkdirs()
            File(this, "notes.txt").writeText("hi")
            File(this, "blob.xyz").writeText("?")
        }
        val harness = StartHarness()
        val activity = harness.startHome(home)
        val model = ViewModelProvider.create(activity, ViewModelProvider.NewInstanceFactory()).get(FileBrowserModel::class)
        fun settle() = repeat(3) { harness.settle(activity); harness.pause(50) }
        fun tap(text: String, holdMillis: Long = 0) = harness.tap(activity, text, holdMillis).also { settle() }
        fun texts() = harness.texts(activity)
        fun started(): Intent = awaitValue { shadowOf(activity).nextStartedActivity } ?: error("nothing started")
        // A listing loads off the main thread: what it shows is awaited, then checked.
        fun listed() = texts().filter { it in setOf("Fotos", "blob.xyz", "notes.txt") }
        fun assertListed(names: List<String>) {
            awaitUntil({ settle() }) { listed() == names }
            assertEquals(names, listed())
        }
        settle()

        // Job 2: open a folder, go up, open a recent folder from the places in a new tab, switch back.
        awaitUntil({ settle() }) { "Fotos" in texts() }
        tap("Fotos")
        assertEquals("$home/Fotos", model.currentPath)
        awaitUntil({ settle() }) { "Urlaub" in texts() }
        assertTrue("Urlaub" in texts() && "Fotos" in texts()) // the title names the folder, not its path
        harness.back(activity)
        settle()
        assertEquals(home.path, model.currentPath)
        tap("New")
        tap("New tab")
        assertTrue(model.showsPlaces)
        tap("Fotos")
        assertEquals(listOf(home.path, "$home/Fotos"), model.tabs.toList())
        assertEquals(1, model.activeTab)
        tap("Internal storage") // the first tab's chip, named by its storage
        assertEquals(home.path, model.currentPath)
        assertEquals(0, app.config.activeFileTab)

        // Folder options: descending, then kept for this folder only; the list is drawn anew.
        assertListed(listOf("Fotos", "blob.xyz", "notes.txt"))
        tap("Menu")
        tap("Folder options")
        tap("Descending")
        tap("Only for this folder")
        assertTrue(app.config.hasCustomSorting(home.path))
        harness.back(activity) // closes the sheet, and only the sheet
        settle()
        assertEquals(home.path, model.currentPath)
        assertListed(listOf("Fotos", "notes.txt", "blob.xyz"))

        // Job 3: a text file opens in the app's own editor, an unknown type goes to another app.
        tap("notes.txt")
        val editor = started()
        assertEquals("de.dalbevik.needafile.editor.TextEditorActivity", editor.component?.className)
        assertEquals("$home/notes.txt", editor.getStringExtra("de.dalbevik.needafile.FILE_PATH"))
        tap("blob.xyz")
        val view = started()
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("content", view.data?.scheme)
        assertEquals("$home/blob.xyz", view.getStringExtra("de.dalbevik.needafile.FILE_PATH"))
        assertTrue(view.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        // "Open with" from the selection's actions asks for a chooser.
        tap("blob.xyz", 1000)
        tap("More actions")
        tap("Open with")
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(view.data, chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.data)
        // "Open as" asks for a type family and hands the file on under it.
        if (!model.isSelecting) tap("blob.xyz", 1000)
        runCatching { harness.tap(activity, "Open as") }.onFailure { tap("More actions"); tap("Open as") }
        settle()
        tap("Text")
        val asText = started()
        assertEquals(Intent.ACTION_VIEW, asText.action)
        assertEquals("text/*", asText.type)
    }
}
