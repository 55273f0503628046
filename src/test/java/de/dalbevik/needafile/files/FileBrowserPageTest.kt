package de.dalbevik.needafile.files

import android.os.Environment
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.unit.dp
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 2 on the files page: FileBrowserPage lists the folder's entries, hands a tapped one on, and its Places chip shows the places. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class FileBrowserPageTest {
    @Test
    fun listsTheFolderHandsOnATapAndShowsPlaces() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val home = File(Environment.getExternalStorageDirectory(), "page").apply {
            File(this, "Fotos").mkdirs()
            File(this, "notes.txt").writeText("x")
        }
        val model = FileBrowserModel()
        model.attach(activity, null, mayOpenHome = true)
        model.open(home.path)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.itemsPath == home.path && model.items.isNotEmpty()) return@repeat
            Thread.sleep(10)
        }
        val tapped = ArrayList<FileEntry>()
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                FileBrowserPage(model, PaddingValues(), object : NestedScrollConnection {}, 0.dp, { tapped += it }, {}, { _, _ -> })
            }
        }
        val harness = StartHarness()
        harness.settle(activity)
        harness.png(activity, "files-page")
        harness.tap(activity, "notes.txt")
        assertEquals(listOf("$home/notes.txt"), tapped.map { it.path })
        harness.tap(activity, activity.getString(R.string.places))
        assertTrue(model.showsPlaces)
    }
}
