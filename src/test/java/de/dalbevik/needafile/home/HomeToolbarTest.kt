/*
 * Opens the home screen on a fresh folder tree through the start harness and checks the browser
 * model that the screen drives. Tapping Docs and then Up must move currentPath into Docs and back
 * to Home. A long press on b.txt must turn selecting on, and Cancel selection must turn it off.
 * The UI steps interleave settle and pause calls, and the harness waits until rows appear before
 * tapping them.
 */
package de.dalbevik.needafile.home

import androidx.lifecycle.ViewModelProvider
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.files.FileBrowserModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Job 2 (browse): the top bar's navigation button goes up from a folder, and ends a selection, as its description says. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeToolbarTest {
    @Test
    fun theNavigationButtonGoesUpAndCancelsTheSelection() {
        ShadowEnvironment.addExternalDir("emulated")
        // Home is deleted and rebuilt on each run, so the listing holds only Docs and b.txt
        // whatever an earlier run left there.
        val home = File(StorageVolumes.INSTANCE.internalPath, "Home").apply { deleteRecursively(); File(this, "Docs").mkdirs(); File(this, "b.txt").writeText("b") }
        val harness = StartHarness()
        val activity = harness.startHome(home)
        repeat(3) { harness.settle(activity); harness.pause(50) }
        // The model comes from the activity's own ViewModel store, so the test reads the state of
        // the instance kept there under FileBrowserModel's key.
        val model = ViewModelProvider.create(activity, ViewModelProvider.NewInstanceFactory()).get(FileBrowserModel::class)

        // Folders are listed off the main thread.
        awaitUntil({ harness.settle(activity) }) { "Docs" in harness.texts(activity) }
        harness.tap(activity, "Docs")
        repeat(2) { harness.settle(activity); harness.pause(50) }
        assertEquals(File(home, "Docs").path, model.currentPath)
        harness.tap(activity, "Up")
        repeat(2) { harness.settle(activity); harness.pause(50) }
        assertEquals(home.path, model.currentPath)

        awaitUntil({ harness.settle(activity) }) { "b.txt" in harness.texts(activity) }
        // Holding for 800 ms makes this a long press, which starts a selection instead of opening
        // the file.
        harness.tap(activity, "b.txt", holdMillis = 800)
        assertTrue(model.isSelecting)
        harness.tap(activity, "Cancel selection")
        assertFalse(model.isSelecting)
    }
}
