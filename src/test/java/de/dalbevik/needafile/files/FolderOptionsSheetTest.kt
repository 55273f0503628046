/*
 * Shows FolderOptionsSheet for a folder under external storage and checks through the app config
 * how the direction buttons and the per-folder toggle change sorting. The general value is read
 * before any tap, and every expectation is built from it. Descending first changes only the
 * general sorting. Only for this folder then gives the folder a custom sorting of its own, after
 * which direction taps change that folder alone.
 */
package de.dalbevik.needafile.files

import android.os.Environment
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.theme.setThemedContent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
/** Job 2 (folder options): a direction chosen in the sheet, then kept for this folder only, stays with the folder. */
class FolderOptionsSheetTest {
    @Test
    fun descendingForThisFolderOnly() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // Making Music also creates the options folder above it.
        val home = File(Environment.getExternalStorageDirectory(), "options").apply { File(this, "Music").mkdirs() }
        val model = FileBrowserModel()
        model.attach(activity, null)
        model.open("$home/Music")
        activity.setThemedContent { FolderOptionsSheet(model, {}, {}) }
        val harness = StartHarness()
        // A fixed ten rounds of settling with a 50 ms pause each, with no condition, give the
        // model time to open the folder and the sheet time to show it.
        repeat(10) { harness.settle(activity); harness.pause(50) }
        val general = activity.config.sorting

        harness.tap(activity, "Descending")
        // The Descending tap ORs 0x400 into the general sorting, and the folder gets no custom
        // sorting yet.
        assertEquals(general or 0x400, activity.config.sorting)
        assertFalse(activity.config.hasCustomSorting("$home/Music"))

        harness.tap(activity, "Only for this folder")
        assertTrue(activity.config.hasCustomSorting("$home/Music"))
        // Turning this on copies the current general sorting, 0x400 included, into the folder's
        // own entry.
        assertEquals(general or 0x400, activity.config.getFolderSorting("$home/Music"))
        // Back to ascending: only this folder changes, the general sorting stays descending.
        harness.tap(activity, "Ascending")
        // The folder's value loses the 0x400 bit again.
        assertEquals(general, activity.config.getFolderSorting("$home/Music"))
        assertEquals(general or 0x400, activity.config.sorting)
    }
}
