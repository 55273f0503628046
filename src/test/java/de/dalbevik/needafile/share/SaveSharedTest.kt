/*
 * Tests saving shared content into a folder. The first test goes through SaveSharedActivity with a
 * text share and checks the file it writes into config.lastCopyPath. The second calls saveAll
 * directly with two same-named stream items, which checks free-name numbering. It also checks that
 * a stream that cannot be read raises an IOException.
 */
package de.dalbevik.needafile.share

import android.app.Activity
import android.content.Intent
import android.net.Uri
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.settings.config
import java.io.File
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class SaveSharedTest {
    private val harness = StartHarness()
    private val context = RuntimeEnvironment.getApplication()

    // Taps once the text shows: listings load off the main thread.
    private fun tap(activity: Activity, text: String) {
        // Keeps settling and retrying the tap until it succeeds. If it never succeeds, one last
        // bare tap lets its exception fail the test with the real cause.
        if (!awaitUntil({ harness.settle(activity) }) { runCatching { harness.tap(activity, text) }.isSuccess }) harness.tap(activity, text)
    }

    @Test
    fun sharedTextIsSavedIntoTheLastCopyFolder() {
        val folder = File(context.cacheDir, "Received").apply { mkdirs() }
        // Points the last copy folder at the test folder, since the save is expected to land
        // there.
        context.config.lastCopyPath = folder.path
        val intent = Intent(Intent.ACTION_SEND).setClassName(context, SaveSharedActivity::class.java.name)
            .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "hello").putExtra(Intent.EXTRA_SUBJECT, "Greeting: a/b")
        // launch may return null; the !! fails the test at once if no activity started.
        val activity = harness.launch(intent)!!
        tap(activity, activity.getString(R.string.save))
        // Saving runs off the main thread; the screen closes once it is done.
        awaitUntil({ harness.settle(activity) }) { activity.isFinishing }
        // The subject "Greeting: a/b" becomes the name "Greeting_ a_b.txt": the ':' and the '/'
        // each turn into '_', and ".txt" is appended.
        assertEquals("hello", File(folder, "Greeting_ a_b.txt").readText())
    }

    @Test
    fun sharedFilesTakeFreeNamesAndAnUnreadableStreamFails() {
        val folder = File(context.cacheDir, "Shared").apply { mkdirs() }
        // An existing "photo.jpg" forces both saved copies onto numbered names.
        File(folder, "photo.jpg").writeText("old")
        // Shared from outside this app's data directory, as another app shares.
        val source = File(context.externalCacheDir, "photo.jpg").apply { writeText("new") }
        // Two items with the same name and a size of 3, which matches the three bytes of "new".
        val items = listOf(SharedItem(Uri.fromFile(source), "photo.jpg", 3L), SharedItem(Uri.fromFile(source), "photo.jpg", 3L))
        val content = SharedContent.from(
            Intent(Intent.ACTION_SEND_MULTIPLE).putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(Uri.fromFile(source), Uri.fromFile(source))),
        )!!
        val written = saveAll(context, content, items, folder.path)
        // The first copy takes " (2)". The second finds that taken and moves on to " (3)", so the
        // two copies never overwrite each other.
        assertEquals(listOf("photo (2).jpg", "photo (3).jpg"), written.map { File(it).name })
        assertEquals("old", File(folder, "photo.jpg").readText())
        assertEquals("new", File(folder, "photo (3).jpg").readText())

        // This file is never created, and its size is null.
        val gone = SharedItem(Uri.fromFile(File(context.externalCacheDir, "gone.bin")), "gone.bin", null)
        assertThrows(IOException::class.java) { saveAll(context, content, listOf(gone), folder.path) }
    }
}
