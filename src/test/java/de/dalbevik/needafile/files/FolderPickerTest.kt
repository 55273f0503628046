/*
 * Drives FolderPickerSheet for a copy-to pick on folders made under the activity's internal
 * storage. show() builds a FolderPick whose callback appends to picked, sets the sheet with a
 * dismiss counter, and waits until a given name is on screen. Both halves of the test go through
 * show() and share the same picked list and counter. A start path that does not exist is expected
 * to open internal storage, where Music is listed.
 */
package de.dalbevik.needafile.files

import android.app.Application
import androidx.activity.compose.setContent
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.internalStorage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class FolderPickerTest {
    /** Copy to: the picker lists the start folder's subfolders, opens one and hands it on; a start that is gone opens internal storage. */
    @Test
    fun browsesFoldersAndPicksOne() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val harness = StartHarness()
        val root = File(activity.internalStorage)
        File(root, "Docs/Old").mkdirs()
        // notes.txt puts a file in Docs beside its subfolder; the wait below is for Old.
        File(root, "Docs/notes.txt").writeText("n")
        File(root, "Music").mkdirs()
        val picked = ArrayList<String>()
        var dismissed = 0
        fun show(start: String, shown: String) {
            // The title and button come from resources, and the button label is tapped later by
            // its text.
            val pick = FolderPick(R.string.copy_to, R.string.copy_here, start, false) { picked += it }
            activity.setContent { DalbevikTheme(ThemeSettings()) { FolderPickerSheet(pick) { dismissed++ } } }
            awaitUntil({ harness.settle(activity) }) { shown in harness.texts(activity) }
        }
        show(File(root, "Docs").path, "Old")
        harness.png(activity, "copy to")
        harness.tap(activity, "Old")
        // Old has no subfolders, so the picker shows its empty text once it is inside Old.
        awaitUntil({ harness.settle(activity) }) { activity.getString(R.string.no_subfolders) in harness.texts(activity) }
        harness.tap(activity, activity.getString(R.string.no_subfolders))
        harness.tap(activity, activity.getString(R.string.copy_here))
        // Tapping the empty text picked nothing, and copy_here handed on the folder being shown,
        // Old.
        assertEquals(listOf(File(root, "Docs/Old").path), picked)
        // The sheet dismisses itself once after a pick.
        assertEquals(1, dismissed)

        // gone is never created, so this start does not exist.
        show(File(root, "gone").path, "Music")
        harness.tap(activity, "Music")
        harness.tap(activity, activity.getString(R.string.copy_here))
        // picked already holds Old from the first half, so the new pick is the last entry.
        assertEquals(File(root, "Music").path, picked.last())
    }
}
