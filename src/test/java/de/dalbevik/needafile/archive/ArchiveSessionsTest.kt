/*
 * Opens archives by path through ArchiveSessions.get and lists an inner folder, as the file
 * browser does. It covers a gzipped tar made by the system tar, a stored split zip, and a 7z with
 * hidden names. The 7z's password is given to ArchiveSessions ahead of the next listing.
 * ArchiveSessions keeps the password per archive path between calls, so the same path is listed
 * again after each setPassword.
 */
package de.dalbevik.needafile.archive

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

/** Opening archives by path as the file browser does: tar.gz, split zips and locked 7z. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the engine runs without the app's start
class ArchiveSessionsTest {
    @get:Rule val temp = TemporaryFolder()
    /**
     * A getter, so the Robolectric application is looked up on each use.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    private fun sources(): File {
        val docs = File(temp.root, "docs")
        File(docs, "sub").mkdirs()
        File(docs, "a.txt").writeText("hello archive")
        File(docs, "sub/b.txt").writeText("nested")
        // 100,000 bytes is more than the 65,536-byte part size, so the split zip gets at least
        // split.z01.
        File(docs, "noise.bin").writeBytes(kotlin.random.Random(3).nextBytes(100_000))
        return docs
    }

    /**
     * The inner path defaults to "/docs", and the names keep the order listFiles returns, which
     * the assertions expect with the folder first.
     */
    private fun names(path: String, inner: String = "/docs") =
        ArchiveSessions.get(context, path).listFiles(inner).map { it.name }

    @Test
    fun opensTarGzSplitZipAndLockedArchivesByPath() {
        sources()
        val tgz = File(temp.root, "docs.tgz")
        assertEquals(0, ProcessBuilder("tar", "czf", tgz.path, "-C", temp.root.path, "docs").start().waitFor())
        assertEquals(listOf("sub", "a.txt", "noise.bin"), names(tgz.path))

        val split = File(temp.root, "split.zip")
        CompressJob(listOf(File(temp.root, "docs").path), CompressRequest(split.path, ArchiveKind.ZIP, null, false,
            CompressionStrength.STORE, partSize = 65_536)).run({ false }, { })
        // archiveRootPath of a numbered part maps back through getArchiveLocation to the .zip of
        // its set, so any part opens the whole set.
        assertEquals(getArchiveLocation(archiveRootPath(File(temp.root, "split.z01").path)), split.path)
        assertEquals(listOf("sub", "a.txt", "noise.bin"), names(split.path))

        val locked = File(temp.root, "locked.7z")
        CompressJob(listOf(File(temp.root, "docs").path), CompressRequest(locked.path, ArchiveKind.SEVEN_ZIP, "right", true,
            solid = true)).run({ false }, { })
        // With no password set, the listing throws with isWrong false; after a wrong one is set,
        // isWrong is true.
        assertFalse(assertThrows(ArchivePasswordException::class.java) { names(locked.path) }.isWrong)
        ArchiveSessions.setPassword(locked.path, "wrong")
        assertTrue(assertThrows(ArchivePasswordException::class.java) { names(locked.path) }.isWrong)
        ArchiveSessions.setPassword(locked.path, "right")
        // At the archive root the only entry is the docs folder.
        assertEquals(listOf("docs"), names(locked.path, "/"))
        ArchiveSessions.closeAll()
    }
}
