/*
 * Opens empty temporary files of several kinds through Viewers.openOrHandOver and inspects the
 * intent the activity started. A file with its own viewer gets an explicit component, while a file
 * with none goes out as an implicit ACTION_VIEW for another app.
 */
package de.dalbevik.needafile.viewer

import android.content.Intent
import de.dalbevik.needafile.awaitValue
import de.dalbevik.needafile.base.BaseActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewersTest {
    @get:Rule val folder = TemporaryFolder()
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    private val started = shadowOf(activity)

    private fun open(name: String): Intent {
        Viewers.openOrHandOver(activity, folder.newFile(name).path, false)
        // The started intent may be recorded later, so it is polled; if none appears, the test
        // fails naming the file.
        return awaitValue { started.nextStartedActivity } ?: error("nothing started for $name")
    }

    @Test
    fun eachFileOpensInItsViewerOrGoesToAnotherApp() {
        // The upper-case extension still picks the image viewer.
        assertEquals("de.dalbevik.needafile.viewer.image.ImageViewerActivity", open("cat.JPG").component!!.className)
        assertEquals("de.dalbevik.needafile.viewer.document.DocumentViewerActivity", open("report.docx").component!!.className)
        val text = open("notes.txt")
        assertEquals("de.dalbevik.needafile.editor.TextEditorActivity", text.component!!.className)
        // The text editor receives the file's full path as an extra.
        assertEquals(folder.root.path + "/notes.txt", text.getStringExtra("de.dalbevik.needafile.FILE_PATH"))
        val song = open("song.mp3")
        assertEquals(Intent.ACTION_VIEW, song.action)
        assertEquals(null, song.component)
    }
}
