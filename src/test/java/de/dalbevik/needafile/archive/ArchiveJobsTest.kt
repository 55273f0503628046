/*
 * Builds a small source tree in a temporary folder and packs it into zip and 7z archives with
 * CompressJob. It then reads them back through ArchiveInspector, ExtractJob and ArchiveExtractor.
 * Each call to sources() rewrites the same "docs" tree. zip and sevenZip run a job whose cancel
 * check is always false and whose progress callback does nothing. extracted turns a folder into a
 * map of relative path to size, so a whole extraction is compared in one assertion. The tar.gz
 * case runs the system tar tool, so it needs tar on the PATH.
 */
package de.dalbevik.needafile.archive

import android.app.Application
import net.lingala.zip4j.model.enums.AesKeyStrength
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
import kotlin.random.Random

/** Creating, extracting and inspecting archives that the tests make with the app's own archivers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the engine runs without the app's start
class ArchiveJobsTest {
    /**
     * A fresh root for each test; every archive, part, cache and output folder below lives in it.
     */
    @get:Rule val temp = TemporaryFolder()

    /** A folder "docs" with a text, a nested file and 200 kB of noise (so a split needs parts). */
    private fun sources(): File {
        val docs = File(temp.root, "docs")
        File(docs, "sub").mkdirs()
        File(docs, "a.txt").writeText("hello archive")
        File(docs, "sub/b.txt").writeText("nested")
        // The seed 7 gives the same bytes on every run, and 200,000 bytes is more than three
        // 65,536-byte parts, so the stored split zip is sure to get split.z01 and split.z02.
        File(docs, "noise.bin").writeBytes(Random(7).nextBytes(200_000))
        return docs
    }

    private fun zip(name: String, request: (String) -> CompressRequest): File {
        val out = File(temp.root, name)
        // The first lambda is the cancel check, and { false } never cancels; the second takes
        // progress and ignores it.
        CompressJob(listOf(sources().path), request(out.path)).run({ false }, { })
        return out
    }

    private fun sevenZip(name: String, password: String?, hideNames: Boolean): File {
        val out = File(temp.root, name)
        val request = CompressRequest(out.path, ArchiveKind.SEVEN_ZIP, password, hideNames, CompressionStrength.NORMAL, solid = true)
        // changed lists what the job produced, which is exactly the one archive file here.
        assertEquals(listOf(out), CompressJob(listOf(sources().path), request).run({ false }, { }).changed)
        return out
    }

    /**
     * Keys come from File.relativeTo, so they use the platform separator, e.g. "docs/sub/b.txt" on
     * Unix.
     */
    private fun extracted(folder: File) = folder.walkTopDown().filter { it.isFile }
        .associate { it.relativeTo(folder).path to it.length() }

    @Test
    fun createsZipWithAesAndSevenZipWithHiddenNames() {
        val zip = zip("aes.zip") {
            CompressRequest(it, ArchiveKind.ZIP, "secret", false, CompressionStrength.FAST, AesKeyStrength.KEY_STRENGTH_128)
        }
        val zipInfo = ArchiveInspector.inspect(zip.path)
        assertEquals(ArchiveEncryption.ZipAes(128, 2), zipInfo.encryption)
        // The three files are a.txt, sub/b.txt and noise.bin.
        assertEquals(3, zipInfo.fileCount)
        // The two folders are docs and docs/sub.
        assertEquals(2, zipInfo.folderCount)

        val hidden = ArchiveInspector.inspect(sevenZip("hidden.7z", "secret", hideNames = true).path)
        assertEquals(ArchiveKind.SEVEN_ZIP, hidden.kind)
        assertTrue(hidden.encryption.hidesFileNames)
        // With hidden names the inspector gets no file list without the password, so fileCount is
        // null rather than 0.
        assertEquals(null, hidden.fileCount)

        val plain = ArchiveInspector.inspect(sevenZip("plain.7z", null, hideNames = false).path)
        assertEquals(ArchiveEncryption.None, plain.encryption)
        assertEquals(3, plain.fileCount)
    }

    @Test
    fun storedSplitZipMakesPartsAndExtractsWhole() {
        val zip = zip("split.zip") {
            CompressRequest(it, ArchiveKind.ZIP, null, false, CompressionStrength.STORE, partSize = 65_536)
        }
        // Parts are written next to the .zip with the same base name and numbered extensions.
        assertTrue(File(temp.root, "split.z01").exists())
        assertTrue(isSplitZip(zip))
        // STORE is reported under the method name "Store".
        assertEquals("Store", ArchiveInspector.inspect(zip.path).method)

        // two parts of one set are extracted once
        val job = ExtractJob(temp.newFolder("cache"), listOf(File(temp.root, "split.z02").path to null, zip.path to null))
        val folder = job.run({ false }, { }).changed.single()
        // The output folder is named after the archive without its extension and sits beside it.
        assertEquals(File(temp.root, "split"), folder)
        // 13 and 6 are the byte lengths of "hello archive" and "nested"; noise.bin comes back
        // whole across all parts.
        assertEquals(mapOf("docs/a.txt" to 13L, "docs/sub/b.txt" to 6L, "docs/noise.bin" to 200_000L), extracted(folder))
    }

    @Test
    fun extractsTarGzAndRefusesWrongPassword() {
        sources()
        val tgz = File(temp.root, "docs.tar.gz")
        // tar exits with 0 on success, so any other code fails here before extraction is tried.
        assertEquals(0, ProcessBuilder("tar", "czf", tgz.path, "-C", temp.root.path, "docs").start().waitFor())
        val extractor = ArchiveExtractor(temp.newFolder("cache"))
        val out = temp.newFolder("out")
        val folder = extractor.extract(tgz.path, null, out)
        // Both ".tar.gz" extensions are dropped from "docs.tar.gz", and the archive's own docs
        // folder lands inside it.
        assertEquals(File(out, "docs"), folder)
        assertEquals(13L, extracted(folder)["docs/a.txt"])

        val locked = zip("locked.zip") { CompressRequest(it, ArchiveKind.ZIP, "right", false) }
        for (password in listOf(null, "wrong")) {
            val job = ExtractJob(temp.root, listOf(locked.path to password))
            // A locked archive counts no items; instead, job.locked records it, with isWrong set
            // only when a password was given.
            assertEquals(0, job.run({ false }, { }).itemCount)
            assertEquals(password != null, job.locked.single().isWrong)
        }
        assertTrue(assertThrows(ArchivePasswordException::class.java) { extractor.extract(locked.path, "wrong", out) }.isWrong)
        // The refused extraction left nothing behind in out, only the earlier docs folder.
        assertEquals(listOf("docs"), out.list()!!.toList())
        assertEquals("hello archive", File(extractor.extract(locked.path, "right", out), "docs/a.txt").readText())
    }
}
