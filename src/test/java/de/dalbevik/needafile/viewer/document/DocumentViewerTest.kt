/*
 * Opens a CSV file in DocumentViewerActivity with native graphics and checks what the screen shows
 * by collecting text from the Compose semantics tree. Once the last row appears, the test taps the
 * search action, types a query and checks which rows remain, saving a screenshot at each stage.
 */
package de.dalbevik.needafile.viewer.document

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentViewerTest {
    @get:Rule val folder = TemporaryFolder()
    private val harness = StartHarness()

    /**
     * Collects the texts of every semantics owner, walking the unmerged tree so each node's own
     * text is seen.
     */
    private fun texts(activity: BaseActivity): List<String> {
        val all = ArrayList<String>()
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { all += it.text }
            node.children.forEach(::walk)
        }
        activity.composeScene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return all
    }

    @Test
    fun aCsvFileIsShownAsATableAndFound() {
        val file = File(folder.root, "plants.csv").apply { writeText("name,colour\nrose,red\ntulip,yellow\nfern,green\n") }
        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(file), RuntimeEnvironment.getApplication(), DocumentViewerActivity::class.java)
        val activity = Robolectric.buildActivity(DocumentViewerActivity::class.java, intent).setup().get()
        // Settles the activity on each poll until "fern", from the last data row, is shown.
        awaitUntil({ harness.settle(activity) }) { "fern" in texts(activity) }
        val shown = texts(activity)
        // The message prints every collected text when a cell is missing.
        assertTrue(shown.toString(), listOf("plants.csv", "name", "colour", "rose", "tulip", "yellow", "fern").all { it in shown })
        harness.png(activity, "table")

        harness.tap(activity, activity.getString(de.dalbevik.design.R.string.nd_search))
        harness.type(activity, "yel")
        val found = texts(activity)
        // Searching "yel" keeps the tulip row, whose colour matches, and the header row, and hides
        // the rose row.
        assertTrue(found.toString(), "tulip" in found && "name" in found)
        assertEquals(found.toString(), false, "rose" in found)
        harness.png(activity, "found")
    }
}
