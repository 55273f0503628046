/*
 * Tests the checksum lines of a file's info card. checksumLines fills a TileCardScope that
 * CardTileGroupsLayout draws, a tap calculates the sums in the background, and Compare checks the
 * clipboard against them. Each tap by text also asserts that the text is shown.
 */
package de.dalbevik.needafile.files

import android.content.ClipData
import android.content.ClipboardManager
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import de.dalbevik.design.components.CardTileGroupsLayout
import de.dalbevik.design.components.TileCardScope
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** The checksum lines of the info card: calculated on request, then compared with what the clipboard holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ChecksumsTest {
    @Test
    fun calculatesAndComparesWithTheClipboard() {
        val harness = StartHarness()
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // A small file with known content, so its sums are quick to calculate.
        val file = File(activity.cacheDir, "hello.txt").apply { writeText("hello\n") }
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                val scope = TileCardScope()
                scope.checksumLines(file.path)
                CardTileGroupsLayout(MaterialTheme.colorScheme.onSurface, MaterialTheme.colorScheme.surface, Modifier, scope)
            }
        }
        harness.settle(activity)
        // Nothing is calculated until this tap.
        harness.tap(activity, activity.getString(R.string.checksums_calculate))
        // sha256sum of "hello\n"; the tap fails if no line shows it once the work is done.
        val sha256 = "5891b5b522d5df086d0ff0b110fbd9d21bb4fc7163af34d08286a2e846f6be03"
        // The sums arrive later, so the activity is settled until the SHA-256 line shows.
        awaitUntil({ harness.settle(activity) }) { harness.texts(activity).any { sha256 in it } }
        harness.tap(activity, sha256)

        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        // A sumfile-style line in upper case: Compare must find the SHA-256 value inside it
        // despite the case and the surrounding text.
        clipboard.setPrimaryClip(ClipData.newPlainText("sum", "SHA256 (hello.txt) = ${sha256.uppercase()}"))
        harness.tap(activity, activity.getString(R.string.checksums_compare))
        // Tapping the SHA-256 match message fails unless that message is shown.
        harness.tap(activity, activity.getString(R.string.checksums_match, activity.getString(R.string.checksum_sha256)))

        // A 32-digit hex value that equals none of the file's sums.
        clipboard.setPrimaryClip(ClipData.newPlainText("sum", "d41d8cd98f00b204e9800998ecf8427e"))
        harness.tap(activity, activity.getString(R.string.checksums_compare))
        harness.tap(activity, activity.getString(R.string.checksums_no_match))
        harness.png(activity, "checksums")
    }
}
