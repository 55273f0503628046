/*
 * Runs the create flow of FileDialogHost against a real folder under internal storage. The current
 * dialog lives in one Compose state variable. The host's show and dismiss callbacks and the
 * FileOperations callback all write it, so after each tap the test reads it to see which dialog is
 * up. The flow goes from the Create sheet to NewItem for a folder, then to a taken name that is
 * refused and a free name that makes the folder and closes the dialog.
 */
package de.dalbevik.needafile.files

import android.app.Application
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.StorageVolumes
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class FileDialogsTest {
    /** Create: the sheet's folder tile asks for a name, a taken name can't be confirmed, a free one makes the folder. */
    @Test
    fun createsAFolderFromTheCreateSheet() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val harness = StartHarness()
        // deleteRecursively then mkdirs gives an empty folder on each run; docs is made inside it
        // so that a new folder named docs clashes.
        val here = File(StorageVolumes.INSTANCE.internalPath, "made").apply { deleteRecursively(); mkdirs() }
        File(here, "docs").mkdirs()
        val model = FileBrowserModel().apply { attach(activity, null) }
        model.open(here.path)
        awaitUntil { model.itemsPath == here.path && !model.isLoading }
        // mutableStateOf makes every change to dialog recompose the host; it starts on the Create
        // sheet.
        var dialog by mutableStateOf<FileDialog?>(FileDialog.Create)
        // FileOperations reports the dialogs it wants through this callback, which writes the same
        // state the host reads.
        val operations = FileOperations(activity, model) { dialog = it }
        activity.setContent { DalbevikTheme(ThemeSettings()) { FileDialogHost(dialog, model, operations, { dialog = null }, { dialog = it }, {}) } }
        harness.settle(activity)
        harness.png(activity, "create sheet")
        harness.tap(activity, activity.getString(R.string.folder))
        // The folder tile replaces the sheet with NewItem(true), the name dialog for a folder.
        assertEquals(FileDialog.NewItem(true), dialog)
        harness.settle(activity)
        harness.type(activity, "docs")
        harness.tap(activity, activity.getString(R.string.create))
        // Still NewItem after create: "docs" is taken, so confirming did not go through.
        assertEquals(FileDialog.NewItem(true), dialog)
        // Typing appends to the field, so the name becomes "docs 2", which is free.
        harness.type(activity, " 2")
        harness.png(activity, "new folder")
        harness.tap(activity, activity.getString(R.string.create))
        // The folder is made asynchronously, so the test waits for it on disk before the asserts.
        awaitUntil { File(here, "docs 2").isDirectory }
        assertTrue(File(here, "docs 2").isDirectory)
        // A successful create clears the dialog state through the host's dismiss path.
        assertNull(dialog)
    }
}
