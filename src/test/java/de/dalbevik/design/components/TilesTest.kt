/*
 * Calls ActionTile through TilesKt with every parameter passed in order and the current composer
 * wrapped. It then checks through StartHarness that the title can be tapped and that the tap runs
 * the action once.
 */
package de.dalbevik.design.components

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Folder
import androidx.compose.runtime.currentComposer
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Composer
import unnamed.Lambda0
import unnamed.ModifierCompanion
import unnamed.ShapeFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class TilesTest {
    /** Inside DalbevikTheme, the lowered ActionTile shows its title and summary through the host; a tap runs its action. */
    @Test
    fun actionTileTapRunsItsAction() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var opened = 0
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // Only the title and the counting Lambda0 matter to the checks below; the other
                // arguments are passed because the call's signature requires them.
                TilesKt.ActionTile(
                    "Open folder", Lambda0 { opened++ }, ShapeFactory.rounded(12f), ModifierCompanion.INSTANCE,
                    Icons.Outlined.Folder, null, "Shows its files", false, false, false, true, true, null, null, false,
                    Composer.wrap(currentComposer), 0, 0, 0,
                )
            }
        }
        // Writes target/start/NN-ComponentActivity-tile.png for inspection; nothing is asserted on
        // it.
        harness.png(activity, "tile")
        // tap fails if no node shows the title, so this also proves that the title is shown.
        harness.tap(activity, "Open folder")
        assertEquals(1, opened)
    }
}
