/*
 * Two tests of SelectionCard while it shows a selection. The first taps the count text and then
 * the key named by nd_select_all, and checks that only the second tap runs the close callback. The
 * second gives the menu one action group. It locates the "Details" label through the harness's
 * semantics nodes and samples the red channel across its bounds. Finding both dark and light
 * values means the label is drawn as dark text on a light box.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class SelectionCardTest {
    /** The lowered SelectionCard slides in with its count and summary while something is selected; its close key runs onClose. */
    @Test
    fun showsTheCountAndCloses() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var closed = 0
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // The arguments are a count of 3, the title, the summary, an empty menu, true, a
                // no-op callback, the close counter and true. The test treats the first true as
                // the card being shown.
                SelectionCard(3, "3 items", "a.txt, b.txt, c.txt", CardMenu(emptyList(), emptyList()), true, {}, { closed++ }, true)
            }
        }
        harness.png(activity, "selection-card")
        // Tapping the count must not close the card.
        harness.tap(activity, "3")
        assertEquals(0, closed)
        // One tap on this key must bring closed to exactly 1.
        harness.tap(activity, activity.getString(de.dalbevik.design.R.string.nd_select_all))
        assertEquals(1, closed)
    }

    /** The menu's groups draw their actions in the text colour on a light box (light theme), not in the surface colour. */
    @Test
    fun groupActionsShowInTheTextColour() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val menu = CardMenu(emptyList(), listOf(CardActionGroup("Open", listOf(CardAction(Icons.Outlined.Info, "Details") {}))))
        activity.setContent { DalbevikTheme(ThemeSettings()) { SelectionCard(1, "1 item", "a.txt", menu, true, {}, {}, true) } }
        harness.png(activity, "selection-card-groups")
        // The label is found as the first node whose Text list has an entry equal to "Details",
        // and its bounds are taken in root pixels.
        val label = harness.nodes(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Details" } == true }.boundsInRoot
        val pixels = harness.pixels(activity)
        // Reads the red channel of every pixel inside the label's bounds, one column at a time.
        val reds = (label.left.toInt() until label.right.toInt()).flatMap { x -> (label.top.toInt() until label.bottom.toInt()).map { y -> pixels[x, y].red } }
        // A red value below 0.3 means dark text pixels, and one above 0.7 means the light box
        // around them. Text drawn in the surface colour would not give both.
        assertTrue(reds.min() < 0.3f && reds.max() > 0.7f)
    }
}
