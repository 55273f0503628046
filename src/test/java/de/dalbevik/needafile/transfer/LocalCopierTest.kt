/*
 * Tests LocalCopier.run on real folders in a TemporaryFolder. The first test covers a copy into a
 * new folder, a move that merges into existing folders, and a move of an entry onto its own
 * folder. The second covers a file meeting a folder of the same name, and a cancellation partway
 * through a large file. The control helper builds a TransferControl whose cancellation check calls
 * the given lambda each time it is asked.
 */
package de.dalbevik.needafile.transfer

import android.app.Application
import de.dalbevik.needafile.R
import de.dalbevik.needafile.errors.LocalizedException
import de.dalbevik.needafile.remote.TransferCancelledException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // App is not in the build yet
class LocalCopierTest {
    @get:Rule val temp = TemporaryFolder()

    private fun control(cancelled: () -> Boolean = { false }) = TransferControl.Default.cancellable { cancelled() }

    @Test
    fun copiesTreesAndMovesIntoExistingFolders() {
        val source = temp.newFolder("source")
        // An empty folder, so the copy must also recreate folders that hold no files.
        File(source, "photos/empty").mkdirs()
        File(source, "photos/a.jpg").writeText("picture")
        File(source, "notes.txt").writeText("new notes")
        val target = temp.newFolder("target")
        File(target, "photos").mkdirs()
        File(target, "photos/b.jpg").writeText("kept")
        File(target, "notes.txt").writeText("old notes")
        val sources = listOf(File(source, "photos"), File(source, "notes.txt"))
        val progress = mutableListOf<TransferProgress>()

        // The fourth argument is false for a copy; every progress report is collected.
        LocalCopier.run(sources, temp.newFolder("copy"), false, control()) { progress += it }
        assertEquals("picture", File(temp.root, "copy/photos/a.jpg").readText())
        assertTrue(File(temp.root, "copy/photos/empty").isDirectory)
        // The total counts file bytes only: "picture" is 7 and "new notes" is 9, giving 16.
        assertEquals(7L + 9L, progress.last().bytesTotal)
        // A copy leaves the sources in place.
        assertTrue(File(source, "notes.txt").exists())

        // A move merges into the folder that is there and replaces the file of the same name.
        LocalCopier.run(sources, target, true, control()) {}
        assertEquals("picture", File(target, "photos/a.jpg").readText())
        assertEquals("kept", File(target, "photos/b.jpg").readText())
        assertEquals("new notes", File(target, "notes.txt").readText())
        assertFalse(File(source, "photos").exists())
        assertFalse(File(source, "notes.txt").exists())
        // An entry that already lies in the target stays as it is.
        LocalCopier.run(listOf(File(target, "notes.txt")), target, true, control()) {}
        assertEquals("new notes", File(target, "notes.txt").readText())
    }

    @Test
    fun refusesAFileOverAFolderAndStopsWhenCancelled() {
        val file = temp.newFile("a")
        val target = temp.newFolder("target")
        File(target, "a").mkdirs()
        // The target already holds a folder named "a", so copying the file "a" fails with the
        // kind-conflict message.
        val conflict = runCatching { LocalCopier.run(listOf(file), target, false, control()) {} }.exceptionOrNull()
        assertEquals(R.string.transfer_kind_conflict, (conflict as LocalizedException).messageRes)

        // 1 MiB of zeros, large enough for the copy to check for cancellation several times.
        val big = temp.newFile("big").apply { writeBytes(ByteArray(1024 * 1024)) }
        var reads = 0
        val cancelled = runCatching {
            // The check answers false on its first two calls and true from the third, when reads
            // reaches 3.
            LocalCopier.run(listOf(big), temp.newFolder("out"), false, control { ++reads > 2 }) {}
        }.exceptionOrNull()
        assertTrue(cancelled is TransferCancelledException)
        // The partly written copy is removed.
        assertFalse(File(temp.root, "out/big").exists())
    }
}
