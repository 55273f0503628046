/*
 * Renders the PIN pad and the pattern pad in one column and drives them through the StartHarness
 * and raw pointer events. Keys are tapped by their labels. The pattern is drawn at positions
 * computed from the pattern area's bounds, so the fixed screen size in the Config keeps those
 * positions the same on every run. Both pads report through callbacks that fill the two lists the
 * assertions read.
 */
package de.dalbevik.needafile.security

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class LockPadsTest {
    /** The PIN pad enters, deletes and submits digits; a pattern drawn from corner to corner takes the dot between. */
    @Test
    fun padsEnterAPinAndAPattern() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val submitted = ArrayList<String>()
        val patterns = ArrayList<List<Int>>()
        activity.setContent {
            MaterialTheme {
                Column {
                    var pin by remember { mutableStateOf("") }
                    // The pad only reports keys; these lambdas keep the PIN in remembered state
                    // and record its value when it is submitted.
                    PinPad(pin, { pin += it }, { pin = pin.dropLast(1) }, { submitted += pin })
                    PatternPad({ patterns += it }, 0)
                }
            }
        }
        harness.settle(activity)
        // "1", "2", "3" and "9" give "1239", Delete digit drops the 9, "4" gives "1234" and OK
        // submits it once.
        for (key in listOf("1", "2", "3", "9", "Delete digit", "4", "OK")) harness.tap(activity, key)
        assertEquals(listOf("1234"), submitted)

        val scene = activity.composeScene!!
        // Flattens the semantics tree depth first, each node before its children.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // The unmerged tree is searched so that the pattern area's own description is found, not
        // one merged into a parent.
        val pad = scene.semanticsOwners.flatMap { all(it.unmergedRootSemanticsNode) }
            .first { "Pattern area" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInRoot
        // Centre of a dot in a 3 by 3 grid: the column is index % 3 and the row is index / 3, each
        // centre lying at 1/6, 3/6 or 5/6 of the size; dot(5) is column 2, row 1, at 5/6 of the
        // width and half the height.
        fun dot(index: Int) = Offset(pad.left + pad.width * (index % 3 * 2 + 1) / 6, pad.top + pad.height * (index / 3 * 2 + 1) / 6)
        scene.sendPointerEvent(PointerEventType.Press, dot(0))
        // Moving from dot 0 straight to dot 2 passes over dot 1, then down to 5 and 8; settling
        // after each move lets the pad take it in.
        for (index in listOf(2, 5, 8)) {
            scene.sendPointerEvent(PointerEventType.Move, dot(index))
            harness.settle(activity)
        }
        scene.sendPointerEvent(PointerEventType.Release, dot(8))
        harness.settle(activity)
        harness.png(activity, "pads")
        // Dot 1 appears even though the pointer never stopped on it, taken in as the dot between 0
        // and 2.
        assertEquals(listOf(listOf(0, 1, 2, 5, 8)), patterns)
    }
}
