/*
 * Checks the read-only fallback for text too tall to edit. isTooTallToEdit decides when it
 * applies, and lineStarts and lineOf map character offsets to lines. LongTextView is then given
 * those starts and composed in a bare BaseActivity, and its semantics tree is read back to see
 * which texts it shows, in order.
 */
package de.dalbevik.needafile.editor

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 4's read-only view of text too tall to edit: when it is chosen, and how it shows the text line by line. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class LongTextViewTest {
    @Test
    fun tooTallTextIsListedLineByLine() {
        // Two short lines stay editable, but a single 150,001-character line with no line break is
        // already too tall.
        assertFalse(LongTextViewKt.isTooTallToEdit("short\ntext", 1080f, 16f, 24f))
        assertTrue(LongTextViewKt.isTooTallToEdit("x".repeat(150_001), 1080f, 16f, 24f))
        // 600,000 empty lines pass the 500,000 rows that 12,000,000 px hold at 24 px a row.
        assertTrue(LongTextViewKt.isTooTallToEdit("\n".repeat(600_000), 1080f, 16f, 24f))

        val text = "alpha\r\nbeta gamma\n\nbeta\n"
        val starts = LongTextViewKt.lineStarts(text)
        assertArrayEquals(intArrayOf(0, 7, 18, 19, 24), starts)
        assertEquals(1, LongTextViewKt.lineOf(starts, 12))
        assertEquals(3, LongTextViewKt.lineOf(starts, 19))

        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // 7 and 19 are the offsets where "beta" begins, and 4 is its length.
                LongTextView(text, starts, listOf(7, 19), 4, 1, rememberLazyListState(), PaddingValues())
            }
        }
        val harness = StartHarness()
        harness.settle(activity)
        val shown = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { shown += it.text }
            node.children.forEach(::walk)
        }
        // Walks the unmerged tree depth-first, so texts are collected in tree order.
        activity.composeScene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        // The \r of the first line is not shown. Both the empty third line and the line after the
        // trailing newline appear as empty texts, after the read-only note.
        assertEquals(listOf(activity.getString(R.string.editor_read_only_long), "alpha", "beta gamma", "", "beta", ""), shown)
        harness.png(activity, "long-text")
    }
}
