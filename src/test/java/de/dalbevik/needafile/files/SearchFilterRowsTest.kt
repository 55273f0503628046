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
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment

/** Job 4 (search and filter) from the launcher start: a name search, typed without accents and shown in the field, narrowed by the filter button's category chip, then by a type chip, then widened again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SearchFilterRowsTest {
    @Test
    fun searchesByNameCategoryAndType() {
        ShadowEnvironment.addExternalDir("emulated")
        val home = File(StorageVolumes.INSTANCE.internalPath, "Home").apply { deleteRecursively(); mkdirs() }
        listOf("café.jpg", "Café.jpeg", "cafe.png", "CAFÉ.txt", "clip.mp4").forEach { File(home, it).writeText("x") }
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
            harness.pause(300) // HomeScreen hands a change to the model's search 250 ms after it
            check(awaitUntil({ settle() }) { !model.isSearching }) { "the search did not end" }
            val names = model.searchResults.orEmpty().filter { !it.isSectionTitle }.map { it.name }.toSet()
            assertEquals(names, texts().filter { it.startsWith("caf", ignoreCase = true) && '.' in it || it == "clip.mp4" }.toSet())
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
        harness.type(activity, "cafe")
        assertEquals(setOf("café.jpg", "Café.jpeg", "cafe.png", "CAFÉ.txt"), found())
        // The typed word is on screen: the field beside the search row's buttons has its width.
        val root = activity.composeScene!!.semanticsOwners.first().rootSemanticsNode
        val field = generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
            .first { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "cafe" }
        assertTrue(field.boundsInRoot.width > root.boundsInRoot.width / 2)

        tap("Filter")
        tap("Images")
        assertEquals(SearchFilter(FileCategory.IMAGES), model.searchFilter)
        harness.png(activity, "search filter")
        assertEquals(setOf("café.jpg", "Café.jpeg", "cafe.png"), found())
        // The jpg chip covers jpeg too; png is added beside it.
        tap("jpg")
        tap("png")
        assertEquals(setOf("café.jpg", "Café.jpeg", "cafe.png"), found())
        tap("jpg")
        assertEquals(setOf("cafe.png"), found())
        // The active category again clears the filter.
        tap("Images")
        assertEquals(null, model.searchFilter)
        assertEquals(setOf("café.jpg", "Café.jpeg", "cafe.png", "CAFÉ.txt"), found())
    }
}
