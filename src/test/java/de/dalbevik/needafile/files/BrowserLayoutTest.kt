/*
 * Tests pieces of the browser layout in a bare activity: a sort title beside two type badges,
 * tapped by its label, and then the plain rules typeTag and breakableName.
 */
package de.dalbevik.needafile.files

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.theme.setThemedContent
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.Composer
import unnamed.ModifierCompanion

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
/** Job 2 (browse): the type badges and sort titles of the folder layouts, and the tag and name rules they show. */
class BrowserLayoutTest {
    @Test
    fun sortTitleSortsByItsColumnBesideTypeBadges() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        var sorted = -1
        activity.setThemedContent {
            Column {
                SortTitle(R.string.name, 1, 1026, { sorted = it })
                for (entry in listOf(FileEntry("/x/report.docx", "report.docx", false), FileEntry("/x/docs", "docs", true))) {
                    // Badges for a file with an extension and for a folder, composed under the
                    // title.
                    BrowserLayoutKt.TypeBadge(entry, false, ModifierCompanion.wrap(androidx.compose.ui.Modifier), false, Composer.wrap(currentComposer), 0, 0)
                }
            }
        }
        val harness = StartHarness()
        // Ten settles with 50 ms pauses, about half a second in all, before the title is looked
        // for.
        repeat(10) { harness.settle(activity); harness.pause(50) }
        harness.tap(activity, "Name")
        // The callback receives 1, the value given as SortTitle's second argument.
        assertEquals(1, sorted)

        assertEquals("DOCX", typeTag("report.docx"))
        assertEquals("", typeTag("README"))
        // No extension, or one as long as "verylongext", yields no tag.
        assertEquals("", typeTag("archive.verylongext"))
        // A device in Turkish still tags "zip" as ZIP, not with a dotted capital I.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("tr"))
        try { assertEquals("ZIP", typeTag("backup.zip")) } finally { Locale.setDefault(locale) }
        // A zero-width space follows the underscore and the first dot, but not the dot before the
        // extension, so "v2.txt" stays in one piece.
        assertEquals("my_\u200bfile.\u200bv2.txt", breakableName("my_file.v2.txt"))
    }
}
