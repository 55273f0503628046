/*
 * Drives RenameManySheet through Compose semantics on files under internal storage, in three
 * rounds: add a suffix, replace text, and fill a template from file dates and an index. Each
 * round's output names feed the next one. nodes() walks every semantics tree of the activity,
 * field() sets a text field by its order among settable nodes, and rename() clicks the sheet's
 * rename button. sheet() sets the content, runs the steps, waits until the sheet has closed and
 * none of the old names exist, and returns the sorted folder listing. The end checks that the
 * template is stored in config and offered again.
 */
package de.dalbevik.needafile.files

import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.settings.config
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.util.Calendar

/** The rename-many sheet on files the test made: add, replace and template, and the template kept for next time. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class RenameManySheetTest {
    private val harness = StartHarness()
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    private val root = File(StorageVolumes.INSTANCE.internalPath, "many").apply { deleteRecursively(); mkdirs() }
    private val operations = FileOperations(activity, FileBrowserModel()) {}

    /**
     * Walks each semantics owner from its unmerged root in tree order, so every node is collected,
     * including nodes merged into their parents.
     */
    private fun nodes(): List<SemanticsNode> {
        val all = ArrayList<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        activity.composeScene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
        return all
    }

    /** Sets the [index]th text field of the sheet to [text]. */
    private fun field(index: Int, text: String) {
        // index counts only nodes that accept SetText, in tree order; the text replaces the
        // field's whole content.
        nodes().filter { SemanticsActions.SetText in it.config }[index].config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        harness.settle(activity)
    }

    /** Clicks the sheet's rename button (the title shows the same word). */
    private fun rename() {
        // Only clickable nodes with a child whose text is exactly the rename label count, and the
        // last of those in tree order is clicked.
        nodes().last { SemanticsActions.OnClick in it.config &&
            it.children.any { child -> child.config.getOrNull(SemanticsProperties.Text)?.map { t -> t.text } == listOf(activity.getString(R.string.rename)) }
        }.config[SemanticsActions.OnClick].action!!()
        harness.settle(activity)
    }

    private fun sheet(names: List<String>, steps: () -> Unit): List<String> {
        var closed = false
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                RenameManySheet(names.map { FileEntry(File(root, it).path) }, operations) { closed = true }
            }
        }
        harness.settle(activity)
        steps()
        // Each file is renamed on its own thread; every name changes in these sheets.
        awaitUntil { closed && names.none { File(root, it).exists() } }
        assertEquals(true, closed)
        // Sorted, so the result does not depend on the order the file system lists names.
        return root.list()!!.sorted()
    }

    @Test
    fun addsReplacesAndFillsTheTemplateWhichIsKept() {
        listOf("photo.jpg", "notes.txt").forEach { File(root, it).writeText(it) }

        // Add mode appends before the extension: photo.jpg becomes photo_old.jpg.
        val added = sheet(listOf("photo.jpg", "notes.txt")) { field(0, "_old"); rename() }
        assertEquals(listOf("notes_old.txt", "photo_old.jpg"), added)

        // In Replace mode the first field is the text to find and the second its replacement, so
        // photo_old.jpg becomes photo-2024.jpg.
        val replaced = sheet(added) {
            harness.tap(activity, activity.getString(R.string.rename_mode_replace))
            field(0, "_old")
            field(1, "-2024")
            rename()
        }
        assertEquals(listOf("notes-2024.txt", "photo-2024.jpg"), replaced)

        val day = Calendar.getInstance().apply { set(2021, Calendar.MARCH, 4, 10, 11, 12) }.timeInMillis
        // Both files get the same fixed modified time in local time, so the date part of the
        // template is the same for each and only %i differs.
        replaced.forEach { File(root, it).setLastModified(day) }
        val filled = sheet(replaced) {
            harness.tap(activity, activity.getString(R.string.rename_mode_template))
            field(0, "%Y%M%D_%i")
            rename()
        }
        // %i counts from 1 in the order the names were handed in, sorted notes before photo, and
        // each file keeps its own extension.
        assertEquals(listOf("20210304_1.txt", "20210304_2.jpg"), filled)
        // The template used is saved in config for the next sheet.
        assertEquals("%Y%M%D_%i", activity.config.lastRenamePatternUsed)

        // The next sheet offers the template used last.
        activity.setContent { DalbevikTheme(ThemeSettings()) { RenameManySheet(filled.map { FileEntry(File(root, it).path) }, operations) {} } }
        harness.settle(activity)
        harness.tap(activity, activity.getString(R.string.rename_mode_template))
        // The template field, the first node with editable text, opens holding the saved pattern.
        assertEquals("%Y%M%D_%i", nodes().firstNotNullOf { it.config.getOrNull(SemanticsProperties.EditableText) }.text)
    }
}
