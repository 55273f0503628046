/*
 * Drives archives through the app's file browser and transfer jobs in Robolectric: archives are
 * built from a fresh docs tree on external storage, browsed as read-only folders via archive
 * paths, and extracted through TransferManager. A transfer only queues a service start, so
 * runTransfer builds and starts TransferService from that recorded intent, then waits for the
 * Finished event the listener collected. tearDown ends any transfer left running before removing
 * the listener and closing archive sessions, so no event leaks into the next test.
 */
package de.dalbevik.needafile.archive

import android.Manifest
import android.os.Environment
import de.dalbevik.needafile.awaitValue
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.endTransfer
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.transfer.TransferKind
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.transfer.TransferService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** Archives in the file browser (archive:// paths through FileBrowserModel) and extracted by the transfer jobs. */
@RunWith(RobolectricTestRunner::class)
class ArchiveInBrowserTest {
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    /**
     * JUnit makes a new instance per test, so this tree is deleted and rebuilt for each one.
     */
    private val root = File(Environment.getExternalStorageDirectory(), "archives").apply {
        deleteRecursively()
        File(this, "docs/sub").mkdirs()
        File(this, "docs/a.txt").writeText("hello archive")
        File(this, "docs/sub/b.txt").writeText("nested")
        // 100,000 random bytes do not compress, so a stored zip with 65,536-byte parts must span
        // several files.
        File(this, "docs/noise.bin").writeBytes(kotlin.random.Random(5).nextBytes(100_000))
    }
    private val finished = mutableListOf<TransferManager.Event.Finished>()
    private val listener: (TransferManager.Event) -> Unit = { if (it is TransferManager.Event.Finished) finished += it }

    @After
    fun tearDown() {
        endTransfer()
        TransferManager.removeListener(listener)
        ArchiveSessions.closeAll()
    }

    /**
     * Turns a timed-out wait into a failure instead of null.
     */
    private fun <T> await(read: () -> T?): T = awaitValue(read = read) ?: error("nothing arrived")

    /**
     * Runs the compress job on the calling thread, with no password, storing without compression
     * and never cancelled.
     */
    private fun compress(name: String, kind: ArchiveKind, partSize: Long? = null) = File(root, name).also {
        CompressJob(listOf(File(root, "docs").path), CompressRequest(it.path, kind, null, false, CompressionStrength.STORE, partSize = partSize))
            .run({ false }, { })
    }

    /**
     * Waits until the model has loaded the asked path and it is not empty, so a stale listing of
     * the previous folder is not read.
     */
    private fun FileBrowserModel.shows(path: String) = await { items.takeIf { itemsPath == path && it.isNotEmpty() } }.map { it.name }

    /** Runs the transfer that TransferManager started in its service until it reports its end. */
    private fun runTransfer(): TransferManager.Event.Finished {
        Robolectric.buildService(TransferService::class.java, shadowOf(activity.application).nextStartedService).create().startCommand(0, 1)
        // Clears the event so the next runTransfer waits for its own.
        return await { finished.firstOrNull() }.also { finished.clear() }
    }

    @Test
    fun browsesZipAndSevenZipVolumesAsReadOnlyFolders() {
        val zip = compress("docs.zip", ArchiveKind.ZIP)
        val bytes = compress("whole.7z", ArchiveKind.SEVEN_ZIP).readBytes()
        File(root, "vol.7z.001").writeBytes(bytes.copyOfRange(0, bytes.size / 2))
        val second = File(root, "vol.7z.002").apply { writeBytes(bytes.copyOfRange(bytes.size / 2, bytes.size)) }
        val model = FileBrowserModel()
        model.attach(activity, null)
        // For the volume set the label is expected to be the first volume's name although the
        // second was opened.
        for ((archive, name) in listOf(zip to "docs.zip", second to "vol.7z.001")) {
            // a tap on an archive opens its root, as the home screen does
            model.open(archiveRootPath(archive.path))
            assertEquals(listOf("docs"), model.shows(model.currentPath))
            assertEquals(name, model.locationLabel(model.currentPath))
            model.open(model.items.single().path)
            assertEquals(setOf("sub", "a.txt", "noise.bin"), model.shows(model.currentPath).toSet())
            // The first goUp leaves docs for the archive root, the second leaves the archive for
            // the folder holding it.
            assertTrue(model.goUp() && model.goUp())
            assertEquals(root.path, model.currentPath)
        }
    }

    @Test
    fun extractsHereAndToAFolderAsTransfers() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Registers file-system stats for root so a space query on it returns numbers under
        // Robolectric.
        ShadowStatFs.registerStats(root, 1000, 1000, 1000)
        TransferManager.addListener(listener)
        // Extract here: a split zip, chosen by one of its parts, becomes a folder beside it.
        compress("split.zip", ArchiveKind.ZIP, partSize = 65_536)
        // split.z01 is a part, not the final split.zip, to check that choosing any part finds the
        // whole set.
        val part = File(root, "split.z01").path
        assertTrue(TransferManager.startJob(activity, TransferKind.DECOMPRESS, listOf(part), root.path, ExtractJob(activity.cacheDir, listOf(part to null))))
        assertNull(runTransfer().error)
        // The output folder is named after the archive and placed beside it.
        assertEquals("nested", File(root, "split/docs/sub/b.txt").readText())

        // Extract to: entries of a tar.gz listed in the browser are copied out into another folder.
        val tgz = File(root, "docs.tar.gz")
        // Uses the host's tar, which must be on the path; a non-zero exit fails here.
        assertEquals(0, ProcessBuilder("tar", "czf", tgz.path, "-C", root.path, "docs").start().waitFor())
        val model = FileBrowserModel()
        model.attach(activity, null)
        model.open(buildArchivePath(tgz.path, "/docs"))
        model.shows(model.currentPath)
        val target = File(root, "out").apply { mkdirs() }
        // Only the file entries are passed; the returned kind is checked to be an extraction.
        assertTrue(TransferManager.start(activity, model.items.filter { !it.isDirectory }, target.path))
        val end = runTransfer()
        assertEquals(TransferKind.EXTRACT to null, end.kind to end.error)
        assertEquals("hello archive", File(target, "a.txt").readText())
        // The full length shows the incompressible file was copied out whole.
        assertEquals(100_000L, File(target, "noise.bin").length())
    }
}
