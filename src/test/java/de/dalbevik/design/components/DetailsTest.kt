/*
 * Tests of detail tiles and of how a TileCardScope groups details into lines. The first test
 * composes two DetailTiles and taps each by its value text. Only the tile given an onClick may
 * raise the counter. The second test needs no activity: it feeds four details to detailLines and
 * checks how many tiles each resulting line holds.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class DetailsTest {
    /** A detail tile shows its label and value; one with an action runs it when tapped. */
    @Test
    fun detailTileShowsItsValueAndRunsItsAction() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var copied = 0
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                Column {
                    // This tile has no onClick, so the later tap on "12 KB" must leave copied at
                    // 0.
                    DetailTile(Detail("Size", "12 KB"), RoundedCornerShape(8.dp))
                    DetailTile(Detail("SHA-256", "9f86d081", copyable = true), RoundedCornerShape(8.dp), onClick = { copied++ })
                }
            }
        }
        harness.tap(activity, "12 KB")
        assertEquals(0, copied)
        harness.tap(activity, "9f86d081")
        assertEquals(1, copied)
    }

    /** Two short details share a line; a long or code value stands alone on its own. */
    @Test
    fun detailLinesPairShortDetails() {
        // The scope is built directly and is never composed, so detailLines is checked as plain
        // list building.
        val scope = TileCardScope()
        scope.detailLines(
            listOf(
                Detail("Type", "PDF"),
                Detail("Size", "12 KB"),
                Detail("Path", "/storage/emulated/0/Documents/report.pdf"),
                Detail("MD5", "abc", mono = true),
            ),
        )
        // Type and Size pair into one line. The long path and the mono MD5 value each get a line
        // of their own, which gives sizes 2, 1, 1. Every part is cast to TilePart.Line, so a part
        // of another kind fails with ClassCastException.
        assertEquals(listOf(2, 1, 1), scope.`getParts$design`().map { (it as TilePart.Line).tiles.size })
    }
}
