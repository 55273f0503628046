/*
 * Stores an FTP test server, then browses it through FileBrowserModel with remote paths built from
 * the server id. Folders are made and files renamed through TransferManager's remote file system,
 * while uploads, downloads and deletes go through transfer jobs. Each job is queued with
 * TransferManager.start or startJob. runTransfer then builds TransferService from the intent the
 * app started and waits for the Finished event that the listener collects. shows opens, refreshes
 * and waits for a loaded listing, so every check reads the server's current state. tearDown ends
 * the transfer, drops the listener and closes remote connections, so no state carries into the
 * next test.
 */
package de.dalbevik.needafile.remote

import android.Manifest
import android.os.Environment
import de.dalbevik.needafile.awaitValue
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.endTransfer
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.getVirtualInnerPath
import de.dalbevik.needafile.transfer.DeleteJob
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

/** A stored server browsed in the file browser (remote:// paths through FileBrowserModel), its files moved by the transfer jobs. */
@RunWith(RobolectricTestRunner::class)
class ServerInBrowserTest {
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    /**
     * Both folders sit under external storage and are wiped on construction, so each run starts
     * with an empty local folder and a served folder holding only hello.txt.
     */
    private val local = File(Environment.getExternalStorageDirectory(), "local").apply { deleteRecursively(); mkdirs() }
    private val served = File(local.parentFile, "served").apply { deleteRecursively(); mkdirs(); File(this, "hello.txt").writeText("hello") }
    private val finished = mutableListOf<TransferManager.Event.Finished>()
    /**
     * The listener keeps only Finished events, which runTransfer waits on.
     */
    private val listener: (TransferManager.Event) -> Unit = { if (it is TransferManager.Event.Finished) finished += it }

    @After
    fun tearDown() {
        endTransfer()
        TransferManager.removeListener(listener)
        RemoteConnections.closeAll()
    }

    /**
     * awaitValue yields null when nothing arrives in time; that becomes an error here instead of a
     * null result.
     */
    private fun <T> await(read: () -> T?): T = awaitValue(read = read) ?: error("nothing arrived")

    private fun FileBrowserModel.shows(path: String): List<String> {
        open(path)
        refresh()
        // A load error is thrown at once through check, not waited out. Items count only when they
        // belong to the current path and loading has stopped, so a stale listing of the previous
        // folder is never returned.
        return await { check(loadError == null) { loadError!! }; items.takeIf { itemsPath == currentPath && !isLoading } }.map { it.name }
    }

    private fun runTransfer() {
        // The service is built from the intent the app last started, then created and given one
        // start command with flags 0 and start id 1.
        Robolectric.buildService(TransferService::class.java, shadowOf(activity.application).nextStartedService).create().startCommand(0, 1)
        // The first Finished event must carry no error. The list is cleared so the next run waits
        // for a new event.
        assertNull(await { finished.firstOrNull() }.also { finished.clear() }.error)
    }

    @Test
    fun browsesUploadsDownloadsRenamesAndDeletes() {
        // Installed before the server is stored, since the store keeps secrets that are encrypted
        // with a key.
        TestKeyStore.install()
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Registers StatFs figures of 1000 total, free and available blocks for the local folder,
        // so StatFs queries on it return these numbers.
        ShadowStatFs.registerStats(local, 1000, 1000, 1000)
        TransferManager.addListener(listener)
        val (ftpd, port) = TestServers.ftp(served, tls = false)
        try {
            val server = TestServers.ftpServer(port, allowPlain = true)
            // Storing the server lets remote paths built from its id resolve to it.
            RemoteServersStore.upsert(activity, server)
            val top = buildRemotePath(server.id, "/")
            val docs = buildRemotePath(server.id, "/docs")
            val model = FileBrowserModel()
            model.attach(activity, null)
            assertEquals(listOf("hello.txt"), model.shows(top))

            // a new folder, as FileOperations.create makes it on a server
            TransferManager.getRemoteFileSystem(activity, top).createFolder(top.getVirtualInnerPath(), "docs")
            assertEquals(setOf("docs", "hello.txt"), model.shows(top).toSet())

            // upload, as a paste into the server folder
            val notes = File(local, "notes.txt").apply { writeText("remote notes") }
            // start returns true when the job is queued; the target is the remote docs folder.
            assertTrue(TransferManager.start(activity, listOf(FileEntry(notes.path)), docs))
            runTransfer()
            assertEquals(listOf("notes.txt"), model.shows(docs))
            assertEquals("remote notes", File(served, "docs/notes.txt").readText())

            // rename, as FileOperations.renameTo does on a server
            val entry = model.items.single()
            TransferManager.getRemoteFileSystem(activity, entry.path).rename(entry.path.getVirtualInnerPath(), "renamed.txt")
            assertEquals(listOf("renamed.txt"), model.shows(docs))

            // download (opening a file fetches it the same way)
            val down = File(local, "down").apply { mkdirs() }
            // model.items is the docs listing after the rename, so only renamed.txt is downloaded.
            assertTrue(TransferManager.start(activity, model.items, down.path))
            runTransfer()
            assertEquals("remote notes", File(down, "renamed.txt").readText())

            // delete the folder as a transfer job
            val folder = model.apply { shows(top) }.items.filter { it.isDirectory }
            // The delete runs as a DELETE job over the folder paths, with top as the place the job
            // works in.
            assertTrue(TransferManager.startJob(activity, TransferKind.DELETE, folder.map { it.path }, top, DeleteJob(activity, folder)))
            runTransfer()
            assertEquals(listOf("hello.txt"), model.shows(top))
            // The job must remove docs on the served disk itself, not just from the listing.
            assertTrue(!File(served, "docs").exists())
        } finally {
            ftpd.stop()
        }
    }
}
