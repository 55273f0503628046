/*
 * Exercises EditorSession on a 40 by 20 white bitmap with one blue pixel at (30, 5): committing
 * crops from a CropImageView, baking drawn strokes, resizing, resetting, and rotation combined
 * with a flip. isChanged reports whether working differs from the loaded image, and reset restores
 * the very bitmap that was loaded.
 */
package de.dalbevik.needafile.viewer.image.edit

import android.graphics.Bitmap
import android.graphics.Color as AndroidColor
import android.graphics.Rect
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.canhub.cropper.CropImageView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorSessionTest {
    /**
     * The single blue pixel marks where a point lands after each transform.
     */
    private fun image(): LoadedImage {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(AndroidColor.WHITE) }
        bitmap.setPixel(30, 5, AndroidColor.BLUE)
        return LoadedImage(bitmap, 40, 20, null)
    }

    @Test
    fun cropDrawResizeAndReset() = runBlocking {
        val session = EditorSession(image())
        val view = CropImageView(RuntimeEnvironment.getApplication()).apply { setImageBitmap(session.working) }
        session.cropView = view

        // An untouched whole-image frame is no change.
        session.cropTouched = true
        session.commit()
        assertFalse(session.isChanged)

        // The right half: the blue pixel moves from x 30 to x 10, that is 30 - 20.
        view.cropRect = Rect(20, 0, 40, 20)
        session.cropTouched = true
        session.commit()
        assertEquals(20 to 20, session.working.width to session.working.height)
        assertEquals(AndroidColor.BLUE, session.working.getPixel(10, 5))

        // A 4-pixel-wide red line along y 10 from x 2 to x 18; commit draws it into working and
        // empties strokes.
        session.strokes.add(DrawnLine(Color.Red, 4f).apply { points.add(Offset(2f, 10f)); points.add(Offset(18f, 10f)) })
        session.commit()
        assertTrue(session.strokes.isEmpty())
        assertEquals(AndroidColor.RED, session.working.getPixel(10, 10))
        // The point (10, 2) lies 8 pixels above the line's centre, beyond its half-width of 2, so
        // it stays white.
        assertEquals(AndroidColor.WHITE, session.working.getPixel(10, 2))

        // Resize sets the exact size asked for, here 10 by 5.
        session.resize(10, 5)
        assertEquals(10 to 5, session.working.width to session.working.height)
        assertTrue(session.isChanged)

        session.reset()
        // assertSame: reset brings back the loaded bitmap object itself.
        assertSame(session.loaded.bitmap, session.working)
        assertFalse(session.isChanged)
    }

    @Test
    fun rotatedAndFlippedWholeImageIsAChange() = runBlocking {
        val session = EditorSession(image())
        session.cropView = CropImageView(RuntimeEnvironment.getApplication()).apply {
            setImageBitmap(session.working)
            rotateImage(90)
            flipImageVertically()
        }
        session.cropTouched = true
        session.commit()
        // A quarter turn swaps the sides, so 40 by 20 becomes 20 by 40.
        assertEquals(20 to 40, session.working.width to session.working.height)
        // (30, 5) turns to (14, 30) by the quarter turn and to (14, 9) by the vertical flip.
        assertEquals(AndroidColor.BLUE, session.working.getPixel(14, 9))
    }
}
