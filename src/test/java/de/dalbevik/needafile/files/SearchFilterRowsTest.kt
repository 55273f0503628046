package de.dalbevik.needafile.files

import android.os.Environment
import androidx.compose.runtime.currentComposer
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.theme.setThemedContent
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.BodyBuilder

/** Job 4 (search and filter): a name search narrowed by the category chip, then by a type chip, then widened again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SearchFilterRowsTest {
    @Test
    fun searchesByNameCategoryAndType() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val home = File(Environment.getExternalStorageDirectory(), "find").apply { mkdirs() }
        listOf("beach.jpg", "beach.jpeg", "beach.png", "beach.txt", "clip.mp4").forEach { File(home, it).writeText("x") }
        val model = FileBrowserModel()
        model.attach(activity, null)
        model.open(home.path)
        // As HomeScreen joins them: a chip change sets the model's filter, and the search runs again with it.
        val onChange = BodyBuilder<SearchFilter?, kotlin.Unit> { model.searchFilter = it }
        activity.setThemedContent { SearchFilterKt.SearchFilterRows(model.searchFilter, onChange, unnamed.Composer.wrap(currentComposer), 0) }
        val harness = StartHarness()
        fun found(): Set<String> {
            model.search("beach")
            repeat(300) {
                harness.settle(activity)
                if (!model.isSearching) return model.searchResults.orEmpty().filter { !it.isSectionTitle }.map { it.name }.toSet()
                Thread.sleep(10)
            }
            error("the search did not end")
        }
        fun tap(text: String) {
            harness.tap(activity, text)
            repeat(10) { harness.settle(activity); harness.pause(50) }
        }
        repeat(10) { harness.settle(activity); harness.pause(50) }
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
