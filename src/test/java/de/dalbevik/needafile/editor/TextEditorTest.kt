package de.dalbevik.needafile.editor

import android.content.Intent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.getInternalStorage
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Job 4: open a text file, edit and save it, find with highlights, and save it as a copy into a folder chosen in the sheet (this version of the editor has no zoom). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class TextEditorTest {
    private val harness = StartHarness()

    private fun nodes(activity: TextEditorActivity): List<SemanticsNode> =
        activity.composeScene!!.semanticsOwners.flatMap { owner ->
            generateSequence(listOf(owner.unmergedRootSemanticsNode)) { nodes -> nodes.flatMap { it.children }.ifEmpty { null } }.flatten()
        }

    private fun shown(activity: TextEditorActivity): List<String> = nodes(activity).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text)
    }

    // The sheets repeat texts of the screen below them: taps the topmost node showing [text], once it shows (the
    // folder picker lists off the main thread).
    private fun tapLast(activity: TextEditorActivity, text: String) {
        fun shows(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.map { it.text } == listOf(text)
        awaitUntil({ harness.settle(activity) }) { nodes(activity).any(::shows) }
        tap(activity, nodes(activity).last(::shows))
    }

    private fun tap(activity: TextEditorActivity, node: SemanticsNode) {
        activity.composeScene!!.sendPointerEvent(PointerEventType.Press, node.boundsInRoot.center)
        activity.composeScene!!.sendPointerEvent(PointerEventType.Release, node.boundsInRoot.center)
        harness.settle(activity)
    }

    // Loading and saving run off the main thread.
    private fun await(activity: TextEditorActivity, done: () -> Boolean) {
        awaitUntil({ harness.settle(activity) }, done)
        assertTrue(shown(activity).toString(), done())
    }

    @Test
    fun opensSavesFindsAndSavesAs() {
        // In internal storage, whose short name heads the title bar: a long folder path would scroll
        // there without end and keep every settle busy.
        val context = RuntimeEnvironment.getApplication()
        val folder = File(getInternalStorage(context)).apply { mkdirs() }
        File(folder, "Drafts").mkdir()
        val file = File(folder, "notes.txt").apply { writeText("one fish\ntwo fish\n") }
        val intent = Intent(context, TextEditorActivity::class.java).putExtra("de.dalbevik.needafile.FILE_PATH", file.path)
        val activity = harness.launch(intent) as TextEditorActivity
        await(activity) { "one fish\ntwo fish\n" in shown(activity) }

        harness.tap(activity, "one fish\ntwo fish\n")
        harness.type(activity, "red ")
        harness.tap(activity, activity.getString(R.string.save))
        await(activity) { "red " in file.readText() }
        val saved = file.readText()
        assertEquals("one fish\ntwo fish\n", saved.replace("red ", ""))

        // The title bar's search button has no label: it is the last button left of Save.
        val save = nodes(activity).first { activity.getString(R.string.save) in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInRoot
        tap(activity, nodes(activity).filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.right <= save.left && save.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom }.maxBy { it.boundsInRoot.right })
        harness.type(activity, "fish")
        assertTrue(shown(activity).toString(), activity.getString(R.string.editor_match_position, 1, 2) in shown(activity))
        harness.png(activity, "found")
        harness.back(activity)

        // Save as, into another folder chosen in the sheet's folder picker.
        harness.tap(activity, activity.getString(R.string.save_as))
        tapLast(activity, activity.getString(R.string.internal))
        tapLast(activity, "Drafts")
        tapLast(activity, activity.getString(R.string.use_this_folder))
        tapLast(activity, activity.getString(R.string.save))
        val copy = File(folder, "Drafts/notes.txt")
        await(activity) { copy.length() == file.length() }
        assertEquals(saved, copy.readText())
    }

    @Test
    fun emptyFileOpensFocused() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(File(getInternalStorage(context)).apply { mkdirs() }, "empty.txt").apply { writeText("") }
        val activity = harness.launch(Intent(context, TextEditorActivity::class.java).putExtra("de.dalbevik.needafile.FILE_PATH", file.path)) as TextEditorActivity
        await(activity) { nodes(activity).any { SemanticsProperties.EditableText in it.config } }
        harness.type(activity, "hello")
        assertTrue(shown(activity).toString(), "hello" in shown(activity))
    }
}
