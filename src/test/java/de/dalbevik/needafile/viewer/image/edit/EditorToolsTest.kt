/*
 * Drives CropArea and DrawArea with pointer events in an activity's scene. A drag on the crop
 * frame marks the session as touched and a commit crops; then a stroke drawn in draw mode is baked
 * into the image in the session's colour. Drag points are given in dp and scaled by the display
 * density into scene pixels.
 */
package de.dalbevik.needafile.viewer.image.edit

import android.graphics.Bitmap
import android.graphics.Color as AndroidColor
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.unit.dp
import de.dalbevik.needafile.StartHarness
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorToolsTest {
    private val harness = StartHarness()
    /**
     * The activity is built as the test instance is created and destroyed at the end of the test.
     */
    private val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
    private val activity = controller.get()
    private val density = activity.resources.displayMetrics.density

    /**
     * Presses at the first point, moves through the rest with a settle after each move so the
     * gesture sees separate events, and releases at the last point.
     */
    private fun drag(vararg points: Pair<Float, Float>) {
        val scene = activity.composeScene!!
        val at = points.map { (x, y) -> Offset(x * density, y * density) }
        scene.sendPointerEvent(PointerEventType.Press, at.first())
        for (point in at.drop(1)) {
            scene.sendPointerEvent(PointerEventType.Move, point)
            harness.settle(activity)
        }
        scene.sendPointerEvent(PointerEventType.Release, at.last())
        harness.settle(activity)
    }

    @Test
    fun cropWindowDraggedOnTheImageAndAStrokeDrawnOnItAreBaked() = runBlocking<Unit> {
        val bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).apply { eraseColor(AndroidColor.WHITE) }
        val session = EditorSession(LoadedImage(bitmap, 40, 20, null))
        // The 40 x 20 image fills a 200 x 100 dp area, five dp a pixel.
        activity.setContent {
            Box(Modifier.size(200.dp, 100.dp)) {
                if (session.tool == EditorTool.CROP) CropArea(session) else DrawArea(session)
            }
        }
        harness.settle(activity)

        // Pulls the frame's left edge from 0 to 100 dp; at five dp a pixel that trims 20 pixels,
        // leaving 20 by 20.
        drag(0f to 1f, 40f to 1f, 100f to 1f)
        assertTrue(session.cropTouched)
        session.commit()
        assertEquals(20 to 20, session.working.width to session.working.height)

        session.tool = EditorTool.DRAW
        // 20 dp: a stroke four image pixels wide.
        session.brushSize = 20f
        harness.settle(activity)
        // The 20 x 20 image now sits in the middle, from 50 to 150 dp across.
        drag(60f to 50f, 80f to 50f, 140f to 50f)
        assertEquals(1, session.strokes.size)
        session.commit()
        // For an sRGB colour, a Compose Color keeps its ARGB in the upper 32 bits of value, so
        // shifting right by 32 gives the Android colour int.
        assertEquals(session.drawColor.value.toLong().ushr(32).toInt(), session.working.getPixel(10, 10))
        // The point (10, 2) lies 8 pixels from the stroke's centre, outside its 4-pixel width.
        assertEquals(AndroidColor.WHITE, session.working.getPixel(10, 2))
        controller.destroy()
    }
}
