// Pending: runs once SaveAsSheetKt is in (it waits for files/FolderPicker.kt, xfer5); passed with a FolderPickerSheet stand-in in its place.
package de.dalbevik.needafile.editor

import androidx.activity.compose.setContent
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 4's save as: the sheet hands on the name in its folder, and asks before it replaces a file that is there. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SaveAsSheetTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun savesIntoTheFolderAndAsksBeforeReplacing() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val folder = temp.newFolder("Notes")
        val saved = ArrayList<String>()
        fun show(name: String) = activity.setContent {
            DalbevikTheme(ThemeSettings()) { SaveAsSheet(name, folder.path, {}, { saved += it }) }
        }

        show("plan.txt")
        harness.settle(activity)
        harness.tap(activity, activity.getString(R.string.save))
        assertEquals(listOf(File(folder, "plan.txt").path), saved)

        File(folder, "old.txt").writeText("kept until replaced")
        show("old.txt")
        harness.settle(activity)
        harness.tap(activity, activity.getString(R.string.save))
        assertEquals(1, saved.size)
        harness.tap(activity, activity.getString(R.string.replace))
        assertEquals(File(folder, "old.txt").path, saved.last())
    }
}
