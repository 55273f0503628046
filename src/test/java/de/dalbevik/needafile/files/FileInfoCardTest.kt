/*
 * Checks what FileInfoCard shows for a folder, a PNG picture and a ZIP archive on a plain
 * ComponentActivity. showCard replaces the activity's content with a card for the given rows. It
 * then settles the harness repeatedly until some visible text contains an expected string, and
 * only after that do the assertions read texts(). Expected counts come from the app's plural
 * resources, so they match whatever locale the resources resolve to. The archive test compares
 * against literal strings instead.
 */
package de.dalbevik.needafile.files

import android.app.Application
import android.graphics.Bitmap
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.dalbevik.design.components.CardMenu
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.archive.ArchiveKind
import de.dalbevik.needafile.archive.CompressJob
import de.dalbevik.needafile.archive.CompressRequest
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.formatSize
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class FileInfoCardTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own activity
     * and harness.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val harness = StartHarness()

    private fun texts() = harness.texts(activity)

    /**
     * The same n is passed as the plural quantity and as the format argument, so files(2) is the
     * resource's text for two files.
     */
    private fun files(n: Int) = activity.resources.getQuantityString(R.plurals.count_files, n, n)
    private fun folders(n: Int) = activity.resources.getQuantityString(R.plurals.count_folders, n, n)

    private fun showCard(rows: List<FileEntry>, until: String) {
        // Each call replaces the whole content, so a second showCard in a test drops the first
        // card.
        activity.setContent { DalbevikTheme(ThemeSettings()) { FileInfoCard(rows, CardMenu(emptyList(), emptyList()), InfoFold.DETAILS, {}, true) } }
        // The first lambda settles the harness between checks; the check passes once any shown
        // text contains until as a substring.
        awaitUntil({ harness.settle(activity) }) { texts().any { until in it } }
    }

    /** The info card of a folder walks it for size and counts; a picture's card gives its type and resolution. */
    @Test
    fun showsSizesCountsAndImageSize() {
        val folder = File(activity.filesDir, "trip").apply { mkdirs() }
        // a.txt has 10 bytes and days/b.txt has 5, so walking the folder, nested file included,
        // gives 15 bytes, 2 files and 1 folder.
        File(folder, "a.txt").writeBytes(ByteArray(10))
        File(folder, "days").mkdirs()
        File(folder, "days/b.txt").writeBytes(ByteArray(5))
        showCard(listOf(FileEntry(folder.path, isDirectory = true)), formatSize(15))
        harness.png(activity, "folder info")
        assertTrue(texts().containsAll(listOf(formatSize(15), activity.getString(R.string.files_and_folders, files(2), folders(1)))))
        val picture = File(folder, "pic.png")
        // A 30 by 20 bitmap written as PNG, so the card should give image/png and the resolution
        // 30 by 20.
        picture.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        showCard(listOf(FileEntry(picture.path, size = picture.length())), activity.getString(R.string.resolution_value, 30, 20))
        harness.png(activity, "picture info")
        assertTrue(texts().containsAll(listOf("image/png", activity.getString(R.string.resolution_value, 30, 20))))
    }

    /** An archive's card adds what the inspector finds: format, content and protection. */
    @Test
    fun showsArchiveDetails() {
        val docs = File(activity.filesDir, "docs").apply { mkdirs() }
        File(docs, "a.txt").writeText("hello archive")
        val zip = File(activity.filesDir, "aes.zip")
        // The archive packs the docs folder with its one text file, which is why the card is
        // expected to count 1 file and 1 folder.
        CompressJob(listOf(docs.path), CompressRequest(zip.path, ArchiveKind.ZIP, "right", false)).run({ false }, { })
        showCard(listOf(FileEntry(zip.path, size = zip.length())), "AES-256 (AE-2)")
        // These expectations are literal English strings, not resources, unlike the plural texts
        // in the folder test.
        assertTrue(texts().containsAll(listOf("ZIP", "1 file, 1 folder", "AES-256 (AE-2)", "Readable without password")))
    }
}
