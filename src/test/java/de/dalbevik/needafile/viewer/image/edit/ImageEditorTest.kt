/*
 * Runs the viewer-to-editor round trip through real activities. A 30 by 20 red PNG is opened from
 * the browser, edited, turned a quarter right and saved over its original, and the viewer is then
 * handed the editor's result. The checks cover the file on disk, the editor's result code and
 * path, and the viewer's rendered pixels. Taps go through StartHarness by visible text and are
 * retried until that text appears, since loading and saving run off the main thread.
 */
package de.dalbevik.needafile.viewer.image.edit

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.toArgb
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.viewer.Viewers
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditorTest {
    @get:Rule val folder = TemporaryFolder()
    private val harness = StartHarness()

    /**
     * The short sleep after settling lets background work post its result before the next poll.
     */
    private fun settle(activity: Activity) = harness.settle(activity).also { Thread.sleep(20) }

    // Taps once the text shows: the image loads off the main thread.
    private fun tap(activity: Activity, text: Int) {
        // A throwing harness.tap means the text is not shown yet, so it is retried while settling.
        // If polling gives up, one last tap runs outside runCatching so its exception fails the
        // test.
        if (!awaitUntil({ settle(activity) }) { runCatching { harness.tap(activity, activity.getString(text)) }.isSuccess }) harness.tap(activity, activity.getString(text))
    }

    /**
     * Reads one pixel of the rendering as an ARGB int; fractional offsets are truncated.
     */
    private fun pixel(activity: ComponentActivity, at: Offset): Int =
        harness.pixels(activity)[at.x.toInt(), at.y.toInt()].toArgb()

    @Test
    fun anImageEditedFromTheViewerIsTurnedAndSavedOverItsOriginal() {
        val file = File(folder.root, "photo.png")
        file.outputStream().use {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        val browser = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        Viewers.openOrHandOver(browser, file.path, false)
        val viewer = harness.launch(shadowOf(browser).nextStartedActivity) as ComponentActivity
        settle(viewer)
        tap(viewer, R.string.edit)
        val request = shadowOf(viewer).nextStartedActivity
        val editor = harness.launch(request) as ImageEditorActivity
        settle(editor)

        tap(editor, R.string.image_editor_rotate_right)
        tap(editor, R.string.save)
        // The same label is tapped twice in a row: first as the choice in the save sheet, then on
        // the step that follows it.
        tap(editor, R.string.image_editor_overwrite)
        harness.png(editor, "overwrite")
        tap(editor, R.string.image_editor_overwrite)
        // Saving runs off the main thread; the editor closes once it is done.
        awaitUntil({ settle(editor) }) { editor.isFinishing }

        val saved = BitmapFactory.decodeFile(file.path)
        // A quarter turn swaps 30 by 20 into 20 by 30.
        assertEquals(20 to 30, saved.width to saved.height)
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        assertEquals(file.path, shadowOf(editor).resultIntent.getStringExtra(ImageEditorActivity.RESULT_PATH))
        // Back in the viewer, the page shows the turned image: tall now, it reaches below where the wide one ended.
        shadowOf(viewer).receiveResult(request, Activity.RESULT_OK, shadowOf(editor).resultIntent)
        val scene = viewer.composeScene!!.constraints
        // Half the width below the centre: the old wide image, fitted to width w, reached only w/3
        // below the centre.
        val below = Offset(scene.maxWidth / 2f, (scene.maxHeight + scene.maxWidth) / 2f)
        awaitUntil({ settle(viewer) }) { pixel(viewer, below) == Color.RED }
        assertEquals(Color.RED, pixel(viewer, below))
    }
}
