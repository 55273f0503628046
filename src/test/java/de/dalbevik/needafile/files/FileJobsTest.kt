package de.dalbevik.needafile.files

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.renameFile
import de.dalbevik.needafile.core.setAs
import de.dalbevik.needafile.core.sharePaths
import de.dalbevik.needafile.core.toggleItemVisibility
import de.dalbevik.needafile.transfer.DeleteJob
import de.dalbevik.needafile.transfer.TransferClipboard
import de.dalbevik.needafile.transfer.TransferKind
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.transfer.TransferService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The file jobs on folders the test makes: paste with name clashes, delete, rename, hide, share and set as. */
@RunWith(RobolectricTestRunner::class)
class FileJobsTest {
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    private val root = File(Environment.getExternalStorageDirectory(), "jobs").apply { deleteRecursively(); mkdirs() }
    private val finished = mutableListOf<TransferManager.Event.Finished>()
    private val listener: (TransferManager.Event) -> Unit = { if (it is TransferManager.Event.Finished) finished += it }

    @Before
    fun setUp() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ShadowStatFs.registerStats(root, 1000, 1000, 1000)
        TransferManager.addListener(listener)
    }

    @After
    fun tearDown() = TransferManager.removeListener(listener)

    private fun file(path: String, text: String) = File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    private fun entry(file: File) = FileEntry(file.path, isDirectory = file.isDirectory)

    private fun idleUntil(done: () -> Boolean) {
        repeat(2000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(5)
        }
        error("the job did not get there")
    }

    /** Runs the service TransferManager started until the transfer reports its end. */
    private fun runTransfer(): TransferManager.Event.Finished {
        val intent = shadowOf(activity.application).nextStartedService
        Robolectric.buildService(TransferService::class.java, intent).create().startCommand(0, 1)
        idleUntil { finished.isNotEmpty() }
        return finished.removeAt(0)
    }

    @Test
    fun pastesCopiesAndMovesAskingAboutNameClashes() {
        val a = file("docs/a.txt", "new a")
        val b = file("docs/b.txt", "new b")
        val target = File(root, "inbox").apply { mkdirs() }
        file("inbox/b.txt", "old b")
        val dialogs = mutableListOf<FileDialog>()
        val copy = LocalCopy(activity) { dialogs += it }

        // Copy and paste as FileOperations does; the clash with b.txt is skipped.
        TransferClipboard.copy(listOf(entry(a), entry(b)))
        copy.copyMove(TransferClipboard.items, target.path, isCopyOperation = true, ignoreConflicts = true) {}
        idleUntil { dialogs.isNotEmpty() }
        val clash = dialogs.removeAt(0) as FileDialog.TransferConflict
        assertEquals(listOf("b.txt"), clash.names)
        clash.onDecision.invoke(false)
        assertNull(runTransfer().error)
        assertEquals("new a", File(target, "a.txt").readText())
        assertEquals("old b", File(target, "b.txt").readText())
        assertTrue(TransferClipboard.items.isEmpty())

        // Cut and paste into a folder holding both names again; this time the clash is replaced.
        File(target, "a.txt").delete()
        TransferClipboard.cut(listOf(entry(a), entry(b)))
        copy.copyMove(TransferClipboard.items, target.path, isCopyOperation = !TransferClipboard.isCut, ignoreConflicts = true) {}
        idleUntil { dialogs.isNotEmpty() }
        (dialogs.removeAt(0) as FileDialog.TransferConflict).onDecision.invoke(true)
        assertEquals(TransferKind.MOVE, runTransfer().kind)
        assertEquals("new b", File(target, "b.txt").readText())
        assertEquals("new a", File(target, "a.txt").readText())
        assertFalse(a.exists() || b.exists())
    }

    @Test
    fun deletesFoldersAndFilesAsATransferJob() {
        val folder = File(root, "trash").apply { mkdirs() }
        file("trash/deep/x.txt", "x")
        val single = file("y.txt", "y")
        val items = listOf(entry(folder), entry(single))
        var done = false

        assertTrue(TransferManager.startJob(activity, TransferKind.DELETE, items.map { it.path }, root.path, DeleteJob(activity, items)) { done = true })
        val end = runTransfer()
        assertNull(end.error)
        assertEquals(2, end.itemCount)
        assertTrue(done)
        assertFalse(folder.exists() || single.exists())
    }

    @Test
    fun renamesHidesAndUnhides() {
        val notes = file("notes.txt", "n")
        var renamed: Boolean? = null
        activity.renameFile(notes.path, "$root/Notes.txt") { renamed = it }
        idleUntil { renamed != null }
        assertTrue(renamed!!)
        // The new name differs in case only, so it goes through a temporary name.
        assertEquals(listOf("Notes.txt"), root.list()!!.toList())

        var hidden: String? = null
        activity.toggleItemVisibility("$root/Notes.txt", hide = true) { hidden = it }
        idleUntil { hidden != null }
        assertEquals("$root/.Notes.txt", hidden)
        var shown: String? = null
        activity.toggleItemVisibility(hidden!!, hide = false) { shown = it }
        idleUntil { shown != null }
        assertEquals("$root/Notes.txt", shown)
        assertTrue(File(root, "Notes.txt").exists())
    }

    @Test
    fun sharesSeveralFilesAndSetsOneAsPicture() {
        val one = file("pics/one.jpg", "1")
        val two = file("pics/two.jpg", "2")
        val started = shadowOf(activity)

        activity.sharePaths(listOf(one.path, two.path))
        idleUntil { started.peekNextStartedActivity() != null }
        val share = started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        assertEquals("image/jpeg", share.type)
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.size)
        assertEquals(2, share.clipData!!.itemCount)
        assertTrue(share.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)

        activity.setAs(one.path)
        idleUntil { started.peekNextStartedActivity() != null }
        val setAs = started.nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.action)
        assertEquals("image/jpeg", setAs.type)
    }
}
