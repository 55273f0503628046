/*
 * Exercises ArchiveFileSystem on archives made in a temporary folder: a zip, a solid 7z and a 7z
 * split by hand into two volumes are listed, copied out of and refused deletes, and 7z archives
 * with a password are opened with none, a wrong and the right one. Each opened file system is
 * closed by the local use helper, even when an assertion throws.
 */
package de.dalbevik.needafile.archive

import android.app.Application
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

/** Browsing archives as read-only trees, and unlocking them, on archives the tests make. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the engine runs without the app's start
class ArchiveBrowseTest {
    @get:Rule val temp = TemporaryFolder()

    /**
     * Writes the same small tree on each call: docs/a.txt and docs/sub/b.txt.
     */
    private fun sources(): File {
        val docs = File(temp.root, "docs")
        File(docs, "sub").mkdirs()
        File(docs, "a.txt").writeText("hello archive")
        File(docs, "sub/b.txt").writeText("nested")
        return docs
    }

    // 7-Zip encrypts the headers of solid archives only
    private fun sevenZip(name: String, password: String?, hideNames: Boolean) = File(temp.root, name).also {
        SevenZipArchiver.create(listOf(sources().path), it.path, password, hideNames, 5, solid = true)
    }

    /**
     * The kind comes from the file name; a name ArchiveKind does not know fails here with a
     * null-pointer error.
     */
    private fun open(file: File, password: String? = null) =
        ArchiveFileSystem.open(file, ArchiveKind.of(file.name)!!, file.name, password)

    private fun ArchiveFileSystem.names(path: String) = listFiles(path).map { it.name }

    @Test
    fun browsesZipSevenZipAndVolumesReadOnly() {
        val zip = File(temp.root, "docs.zip")
        ZipArchiver.INSTANCE.create(listOf(sources()), CompressRequest(zip.path, ArchiveKind.ZIP, null, false), { false }, { })
        val whole = sevenZip("docs.7z", null, false)
        // a 7z cut into two volumes
        val bytes = whole.readBytes()
        // The halves split at size / 2, so with an odd size the second volume gets the extra byte.
        File(temp.root, "vol.7z.001").writeBytes(bytes.copyOfRange(0, bytes.size / 2))
        val second = File(temp.root, "vol.7z.002").apply { writeBytes(bytes.copyOfRange(bytes.size / 2, bytes.size)) }

        // The second volume is opened directly and must still show the whole tree.
        for (archive in listOf(zip, whole, second)) {
            open(archive).use { fs ->
                assertEquals(listOf("docs"), fs.names("/"))
                // The order is part of the check: the folder before the file.
                assertEquals(listOf("sub", "a.txt"), fs.names("/docs"))
                // download returns the copied files; sub holds only b.txt, hence single.
                val copy = fs.download(fs.listFiles("/docs/sub"), temp.newFolder(), { false }, { }).single()
                assertEquals("nested", copy.readText())
                assertThrows(ReadOnlyArchiveException::class.java) { fs.delete(listOf("/docs/a.txt")) }
            }
        }
        // A path that is not in the archive throws rather than giving an empty list.
        assertThrows(ArchiveException::class.java) { open(zip).use { it.listFiles("/nothing") } }
    }

    @Test
    fun hiddenNamesNeedThePasswordAndEntriesCheckIt() {
        val hidden = sevenZip("hidden.7z", "right", hideNames = true)
        // isWrong separates a missing password (false) from a rejected one (true) when hidden
        // names keep the archive from opening.
        assertFalse(assertThrows(ArchivePasswordException::class.java) { open(hidden) }.isWrong)
        assertTrue(assertThrows(ArchivePasswordException::class.java) { open(hidden, "wrong") }.isWrong)
        open(hidden, "right").use { assertEquals(listOf("docs"), it.names("/")) }

        val locked = sevenZip("locked.7z", "right", hideNames = false)
        // With readable names the tree lists without a password, but reading entry data throws
        // until one is given; isPasswordRight tests a candidate using the given folder.
        open(locked).use { fs ->
            assertTrue(fs.needsPassword)
            assertEquals(listOf("sub", "a.txt"), fs.names("/docs"))
            assertThrows(ArchivePasswordException::class.java) { fs.download(fs.listFiles("/docs"), temp.newFolder(), { false }, { }) }
            assertFalse(fs.isPasswordRight("wrong", temp.root))
            assertTrue(fs.isPasswordRight("right", temp.root))
        }
        open(locked, "right").use { fs ->
            assertEquals("hello archive", fs.extractFile("docs/a.txt", temp.newFolder()).readText())
        }
    }

    /**
     * Closes the file system in finally, so a failed assertion still releases it.
     */
    private fun <T> ArchiveFileSystem.use(block: (ArchiveFileSystem) -> T): T = try { block(this) } finally { close() }
}
