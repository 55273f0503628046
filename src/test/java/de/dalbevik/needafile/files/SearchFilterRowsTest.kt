package de.dalbevik.needafile.files

import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.settings.config
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** Job 4 (search and filter) from the launcher start: a name search narrowed by the category chip, then by a type chip, then widened again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SearchFilterRowsTest {
    @Test
    fun searchesByNameCategoryAndType() {
        ShadowEnvironment.addExternalDir("emulated")
        val home = File(StorageVolumes.INSTANCE.internalPath, "Home").apply { mkdirs() }
        listOf("beach.jpg", "beach.jpeg", "beach.png", "beach.txt", "clip.mp4").forEach { File(home, it).writeText("x") }
        val harness = StartHarness()
        val activity = harness.startHome(home)
        val model = ViewModelProvider.create(activity, ViewModelProvider.NewInstanceFactory()).get(FileBrowserModel::class)
        fun settle() = repeat(3) { harness.settle(activity); harness.pause(50) }
        fun texts(): Set<String> {
            val all = HashSet<String>()
            fun walk(node: SemanticsNode) {
                all += node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
                node.children.forEach(::walk)
            }
            activity.composeScene!!.semanticsOwners.forEach { walk(it.unmergedRootSemanticsNode) }
            return all
        }
        // The names shown once the search has ended, with the model's results agreeing.
        fun found(): Set<String> {
            check(awaitUntil({ settle() }) { !model.isSearching }) { "the search did not end" }
            val names = model.searchResults.orEmpty().filter { !it.isSectionTitle }.map { it.name }.toSet()
            assertEquals(names, texts().filter { it.startsWith("beach.") || it == "clip.mp4" }.toSet())
            return names
        }
        fun tap(text: String) = harness.tap(activity, text).also { settle() }
        settle()

        // The top bar's search button (the unlabelled button beside the title), then the name.
        val bar = activity.composeScene!!.semanticsOwners.first().rootSemanticsNode.let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .first { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.ContentDescription) == null }
        }
        activity.composeScene!!.run {
            sendPointerEvent(PointerEventType.Press, bar.boundsInRoot.center)
            sendPointerEvent(PointerEventType.Release, bar.boundsInRoot.center)
        }
        settle()
        harness.type(activity, "beach")
        assertEquals(setOf("beach.jpg", "beach.jpeg", "beach.png", "beach.txt"), found())

        tap("Images")
        assertEquals(SearchFilter(FileCategory.IMAGES), model.searchFilter)
        assertEquals(setOf("beach.jpg", "beach.jpeg", "beach.png"), found())
        // The jpg chip covers jpeg too; png is added beside it.
        tap("jpg")
        tap("png")
        assertEquals(setOf("beach.jpg", "beach.jpeg", "beach.png"), found())
        tap("jpg")
        assertEquals(setOf("beach.png"), found())
        // The active category again clears the filter.
        tap("Images")
        assertEquals(null, model.searchFilter)
        assertEquals(setOf("beach.jpg", "beach.jpeg", "beach.png", "beach.txt"), found())
    }
}
