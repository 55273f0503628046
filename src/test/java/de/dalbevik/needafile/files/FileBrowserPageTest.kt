/*
 * Drives FileBrowserPage under Robolectric on a fixed phone-sized screen, with a FileBrowserModel
 * that has already loaded a folder made under external storage. Each test builds a BaseActivity,
 * fills a folder, loads it through loaded() and sets the page as the activity's content. It then
 * settles, taps and snapshots through StartHarness before checking model state or the recorded
 * callbacks. The second test also reaches into private state of TransferManager and
 * FileBrowserModel by reflection to show a deletion, and puts that state back in a finally block.
 */
package de.dalbevik.needafile.files

import android.os.Environment
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import de.dalbevik.design.components.CardMenu
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.transfer.TransferManager
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 2 on the files page: FileBrowserPage lists the folder's entries, hands a tapped one on, and its Places chip shows the places. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FileBrowserPageTest {
    @Test
    fun listsTheFolderHandsOnATapAndShowsPlaces() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Making Fotos first also creates the page folder itself, so notes.txt can be written into
        // it; the list then has one folder row and one file row.
        val home = File(Environment.getExternalStorageDirectory(), "page").apply {
            File(this, "Fotos").mkdirs()
            File(this, "notes.txt").writeText("x")
        }
        val model = loaded(activity, home)
        // Collects every entry the page hands to its tap callback, the fifth argument below, so
        // the assertion can check what one tap passed on.
        val tapped = ArrayList<FileEntry>()
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // Only the tap callback records anything; the other callbacks and the nested
                // scroll connection do nothing.
                FileBrowserPage(model, PaddingValues(), object : NestedScrollConnection {}, 0.dp, { tapped += it }, {}, { _, _ -> })
            }
        }
        val harness = StartHarness()
        harness.settle(activity)
        harness.png(activity, "files-page")
        harness.tap(activity, "notes.txt")
        // One tap on the row text must hand on exactly one entry, and its path must be the file's
        // full path under home.
        assertEquals(listOf("$home/notes.txt"), tapped.map { it.path })
        harness.tap(activity, activity.getString(R.string.places))
        // The Places chip shows places by setting showsPlaces on the model, not by anything local
        // to the page.
        assertTrue(model.showsPlaces)
    }

    /** The list body: a card renamed in place stays in view, rows of a shown deletion carry their marks, an empty search says so. */
    @Test
    fun listKeepsTheRenamedCardMarksDeletionsAndSaysWhenASearchFindsNothing() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val home = File(Environment.getExternalStorageDirectory(), "list").apply {
            mkdirs()
            // Forty files, f10 to f49, all with two-digit numbers, give the list many rows for the
            // rename, deletion and search checks.
            for (i in 10..49) File(this, "f$i.txt").writeText("x")
        }
        val model = loaded(activity, home)
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // This call adds a trailing argument that supplies an empty CardMenu, so a
                // selected card has no menu actions.
                FileBrowserPage(model, PaddingValues(), object : NestedScrollConnection {}, 0.dp, {}, {}, { _, _ -> }, { CardMenu(emptyList(), emptyList()) })
            }
        }
        val harness = StartHarness()
        // f12 is selected and settled before renaming is set, which puts the card into rename mode
        // the way selection then rename would; the tap afterwards needs f12.txt to still be found
        // on screen.
        val entry = model.items.first { it.name == "f12.txt" }
        model.selection[entry.path] = entry
        harness.settle(activity)
        model.renaming = entry.path
        harness.settle(activity)
        harness.tap(activity, "f12.txt")
        // Selection and renaming are cleared so the deletion part starts from plain rows.
        model.selection.clear()
        model.renaming = null
        // A shown deletion of f10 and f11, as the transfer manager and the model's timer leave it.
        val sources = TransferManager::class.java.getDeclaredField("sourcePaths").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        val shown = FileBrowserModel::class.java.getDeclaredField("deletionShown\$delegate")
            .apply { isAccessible = true }.get(model) as MutableState<Boolean>
        // The finally block puts both values back even when a tap fails, because TransferManager's
        // static field would otherwise stay set for later tests in the same process.
        try {
            sources.set(null, listOf("$home/f10.txt", "$home/f11.txt"))
            shown.value = true
            harness.settle(activity)
            // Both labels are looked up and tapped while the deletion is shown, which is how the
            // marks on the f10 and f11 rows are checked.
            harness.tap(activity, activity.getString(R.string.delete_now))
            harness.tap(activity, activity.getString(R.string.delete_waiting))
        } finally {
            shown.value = false
            sources.set(null, emptyList<String>())
        }
        // No name from f10.txt to f49.txt contains "z", so the search finds nothing and the page
        // shows its empty text.
        model.search("z")
        harness.settle(activity)
        harness.tap(activity, activity.getString(R.string.no_items_found))
    }

    /**
     * Attaches with mayOpenHome = true, opens the folder and waits until the model reports that
     * same path with at least one item. Checking itemsPath keeps an earlier folder's list from
     * passing the wait; an empty folder never satisfies it.
     */
    private fun loaded(activity: BaseActivity, folder: File): FileBrowserModel {
        val model = FileBrowserModel()
        model.attach(activity, null, mayOpenHome = true)
        model.open(folder.path)
        awaitUntil { model.itemsPath == folder.path && model.items.isNotEmpty() }
        return model
    }
}
