/*
 * Loads an HTML file through Documents.resolve and Documents.load and shows the cleaned page in
 * WebContent inside an activity. It then checks what the WebSearch's WebView received: the page
 * wrapped in a full HTML shell, loaded with a base URL under the reserved .invalid domain.
 * Destroying the activity must clear the view reference that the search holds.
 */
package de.dalbevik.needafile.viewer.document

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.unit.dp
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebContentTest {
    @Test
    fun aCleanedPageIsShownInItsShellFromTheInvalidHostAndSearchedThere() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        val search = WebSearch()
        // The cast and the !! fail the test unless the file loads as web content; the script
        // written into the file should be gone by the time the shell is checked.
        val page = (Documents.load(activity, Documents.resolve(activity, android.net.Uri.fromFile(
            java.io.File(activity.cacheDir, "page.html").apply { writeText("<p>Hello</p><script>x()</script>") }), null)!!) as DocumentContent.Web).html
        activity.setContent { WebContent(page, 10.dp, 20.dp, search, {}, { _, _ -> }) }
        StartHarness().settle(activity)

        // lastLoadDataWithBaseURL is Robolectric's record of the last loadDataWithBaseURL call on
        // that WebView.
        val loaded = shadowOf(search.view!!).lastLoadDataWithBaseURL
        assertEquals("https://document.needafile.invalid/", loaded.baseUrl)
        // Only the start and the end are pinned, so the head may hold anything; the body must hold
        // just the paragraph, without the script.
        assertTrue(loaded.data.startsWith("<html><head>") && loaded.data.endsWith("<body><p>Hello</p></body></html>"))
        controller.destroy()
        assertNull(search.view)
    }
}
