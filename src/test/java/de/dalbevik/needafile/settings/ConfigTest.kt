/*
 * Checks that per-folder sorting, view type and zoom stored in the config override the general
 * values for that folder only. It also checks that removing the folder's entries makes it fall
 * back to the general ones.
 */
package de.dalbevik.needafile.settings

import android.app.Application
import de.dalbevik.needafile.core.Sorting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class ConfigTest {
    /**
     * A getter, so every use fetches the application Robolectric set up for the current test.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun aFolderKeepsItsOwnViewAndSortingUntilRemovedAndFallsBackToTheGeneralOnes() {
        val config = getConfig(context)
        config.sorting = Sorting.BY_SIZE
        config.saveCustomSorting("/a", Sorting.BY_DATE)
        config.setZoom(1, 3)
        config.saveFolderViewType("/a", 4)
        config.saveFolderZoom("/a", 0)
        assertEquals(Sorting.BY_DATE, config.getFolderSorting("/a"))
        // "/b" has no entry of its own, so it reports the general BY_SIZE.
        assertEquals(Sorting.BY_SIZE, config.getFolderSorting("/b"))
        assertEquals(4, config.getFolderViewType("/a"))
        // The zoom saved for "/a" (0) wins over the general zoom given to setZoom(1, 3).
        assertEquals(0, config.getFolderZoom("/a", 4, 1))

        config.removeCustomSorting("/a")
        config.removeFolderViewType("/a")
        assertEquals(Sorting.BY_SIZE, config.getFolderSorting("/a"))
        assertFalse(config.hasCustomViewType("/a"))
        // After removeFolderViewType the call yields 3, the value given to setZoom(1, 3), and not
        // the folder's former 0.
        assertEquals(3, config.getFolderZoom("/a", 1, 1))
    }
}
