/*
 * Exercises FileOperations on real folders under the app's internal storage root, with a
 * FileBrowserModel attached to a BaseActivity. Dialog requests collect in a list in arrival order
 * and are taken one at a time by dialog(). A TransferManager listener catches finished transfers,
 * and runTransfer starts by hand the TransferService that TransferManager asked for, then waits
 * for its Finished event. setUp grants notifications, registers disk stats for the root and adds
 * the listener. tearDown ends the transfer and removes the listener, so one test's transfer does
 * not reach the next.
 */
package de.dalbevik.needafile.files

import android.Manifest
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.ShortcutManager
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.awaitValue
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.endTransfer
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.transfer.TransferClipboard
import de.dalbevik.needafile.transfer.TransferKind
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.transfer.TransferService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs
import java.io.File

/** The actions of the selection card and the paste bar, through FileOperations on folders the test makes. */
@RunWith(RobolectricTestRunner::class)
class FileOperationsTest {
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
    // Under the storage root the app took at its start, so no path here needs root.
    private val root = File(StorageVolumes.INSTANCE.internalPath, "ops").apply { deleteRecursively(); mkdirs() }
    private val model = FileBrowserModel()
    private val dialogs = mutableListOf<FileDialog>()
    /**
     * Collects every dialog FileOperations asks for instead of showing it.
     */
    private val operations = FileOperations(activity, model) { dialogs += it }
    private val finished = mutableListOf<TransferManager.Event.Finished>()
    /**
     * Keeps only Finished events; progress or other events are ignored.
     */
    private val listener: (TransferManager.Event) -> Unit = { if (it is TransferManager.Event.Finished) finished += it }

    @Before
    fun setUp() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Robolectric's StatFs shadow then answers for root with 1000 blocks in total, free and
        // available.
        ShadowStatFs.registerStats(root, 1000, 1000, 1000)
        TransferManager.addListener(listener)
        // The listener is registered before the model is attached and before any operation can
        // start a transfer.
        model.attach(activity, null)
    }

    @After
    fun tearDown() {
        endTransfer()
        TransferManager.removeListener(listener)
    }

    /**
     * By default each file's content is its own relative path, which keeps contents distinct.
     */
    private fun file(path: String, text: String = path) = File(root, path).apply { parentFile!!.mkdirs(); writeText(text) }

    private fun entry(file: File) = FileEntry(file.path, isDirectory = file.isDirectory)

    private fun idleUntil(done: () -> Boolean) = check(awaitUntil(done = done)) { "the action did not get there" }

    private fun show(folder: File) {
        model.open(folder.path)
        // Both conditions are needed: the path alone could match before the new listing has
        // finished loading.
        idleUntil { model.itemsPath == folder.path && !model.isLoading }
    }

    /**
     * Takes the oldest dialog. Because T is reified, the cast checks the real type, so an
     * unexpected dialog kind fails here with a ClassCastException.
     */
    private inline fun <reified T : FileDialog> dialog(): T {
        idleUntil { dialogs.isNotEmpty() }
        return dialogs.removeAt(0) as T
    }

    /** Runs the service TransferManager started (a move to a picked folder starts it after checks on a background thread) until the transfer reports its end. */
    private fun runTransfer(): TransferManager.Event.Finished {
        // Robolectric only records the service intent, so the test builds the service from it and
        // delivers the start command itself.
        val intent = awaitValue { shadowOf(activity.application).nextStartedService } ?: error("no transfer started")
        Robolectric.buildService(TransferService::class.java, intent).create().startCommand(0, 1)
        idleUntil { finished.isNotEmpty() }
        // Removes the event so the next runTransfer waits for a new one.
        return finished.removeAt(0)
    }

    @Test
    fun copyCutPasteAndMoveToAskingAboutNameClashes() {
        val a = file("docs/a.txt", "new a")
        val b = file("docs/b.txt", "new b")
        val inbox = File(root, "inbox").apply { mkdirs() }
        // inbox already holds b.txt, so pasting a and b clashes on b only.
        file("inbox/b.txt", "old b")

        operations.perform(FileAction.COPY, listOf(entry(a), entry(b)))
        // show(inbox) makes inbox the folder on screen before paste(), which pastes there.
        show(inbox)
        operations.paste()
        val clash = dialog<FileDialog.TransferConflict>()
        assertEquals(listOf("b.txt"), clash.names)
        clash.onDecision.invoke(false) // skip
        // With the clash skipped, the copy still runs for a.txt and leaves the old b.txt alone.
        assertEquals(TransferKind.COPY, runTransfer().kind)
        assertEquals("new a", File(inbox, "a.txt").readText())
        assertEquals("old b", File(inbox, "b.txt").readText())
        // A finished paste leaves TransferClipboard empty, even after a copy.
        assertTrue(TransferClipboard.items.isEmpty())

        // Removing the copied a.txt means the cut clashes on b.txt alone again.
        File(inbox, "a.txt").delete()
        operations.perform(FileAction.CUT, listOf(entry(a), entry(b)))
        operations.paste()
        dialog<FileDialog.TransferConflict>().onDecision.invoke(true) // replace
        assertEquals(TransferKind.MOVE, runTransfer().kind)
        assertEquals("new b", File(inbox, "b.txt").readText())
        // A move removes both sources from docs.
        assertFalse(a.exists() || b.exists())

        // Move to: the folder picker opens where the entry is, and the picked folder gets it.
        val archive = File(root, "archive").apply { mkdirs() }
        operations.perform(FileAction.MOVE_TO, listOf(entry(File(inbox, "a.txt"))))
        val pick = dialog<FileDialog.PickFolder>().pick
        // The picker starts in the folder that holds the entry.
        assertEquals(inbox.path, pick.startPath)
        pick.onPicked.invoke(archive.path)
        assertEquals(TransferKind.MOVE, runTransfer().kind)
        assertEquals("new a", File(archive, "a.txt").readText())
        assertFalse(File(inbox, "a.txt").exists())
    }

    @Test
    fun deletesAfterAskingUnlessTheSettingSaysNotTo() {
        val first = file("first.txt")
        // second is the folder old, which is not empty, so the second delete removes a folder with
        // a file in it.
        val second = file("old/second.txt").parentFile!!
        show(root)

        // With confirmation on, DELETE only asks and deletes nothing yet.
        activity.config.skipDeleteConfirmation = false
        operations.perform(FileAction.DELETE, listOf(entry(first)))
        val ask = dialog<FileDialog.Delete>()
        assertTrue(first.exists())
        // Passing the dialog's items to delete does what confirming the dialog would.
        operations.delete(ask.items)
        assertEquals(TransferKind.DELETE, runTransfer().kind)
        assertFalse(first.exists())

        activity.config.skipDeleteConfirmation = true
        operations.perform(FileAction.DELETE, listOf(entry(second)))
        runTransfer()
        assertFalse(second.exists())
        // With confirmation skipped, the delete ran without any dialog being requested.
        assertTrue(dialogs.isEmpty())
    }

    @Test
    fun renamesOneAndManyCreatesAndHides() {
        val one = file("one.txt")
        val two = file("two.txt")
        show(root)

        operations.perform(FileAction.RENAME, listOf(entry(one)))
        // One entry gives a single Rename dialog; renameTo with its item does the rename.
        operations.renameTo(dialog<FileDialog.Rename>().item, "first.txt")
        idleUntil { File(root, "first.txt").exists() }

        val both = listOf(entry(File(root, "first.txt")), entry(two))
        operations.perform(FileAction.RENAME, both)
        // Two entries give RenameMany with exactly those entries in the same order.
        assertEquals(both, dialog<FileDialog.RenameMany>().items)
        // Each entry is paired with its new name, giving photo 0.txt and photo 1.txt.
        operations.renameAll(both.mapIndexed { i, it -> it to "photo $i.txt" })
        idleUntil { File(root, "photo 0.txt").exists() && File(root, "photo 1.txt").exists() }

        operations.create(root.path, "made", isFolder = true)
        operations.create(root.path, "made.txt", isFolder = false)
        idleUntil { File(root, "made").isDirectory && File(root, "made.txt").isFile }

        operations.perform(FileAction.HIDE, listOf(entry(File(root, "made.txt"))))
        // Hiding adds a leading dot to the name, and unhiding removes it.
        idleUntil { File(root, ".made.txt").exists() }
        operations.perform(FileAction.UNHIDE, listOf(entry(File(root, ".made.txt"))))
        idleUntil { File(root, "made.txt").exists() }
    }

    @Test
    fun copiesThePathPinsAShortcutAndShowsProperties() {
        val folder = File(root, "Music").apply { mkdirs() }
        show(root)

        // The path is checked right away, with no wait, so copying it to the clipboard is
        // synchronous.
        operations.perform(FileAction.COPY_PATH, listOf(entry(folder)))
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        assertEquals(folder.path, clipboard.primaryClip!!.getItemAt(0).text)

        operations.perform(FileAction.CREATE_SHORTCUT, listOf(entry(folder)))
        val shortcuts = activity.getSystemService(ShortcutManager::class.java)!!
        // Pinning happens after perform returns, hence the wait.
        idleUntil { shortcuts.pinnedShortcuts.isNotEmpty() }
        val shortcut = shortcuts.pinnedShortcuts.single()
        // The shortcut is labelled with the folder's name, and its view intent carries the folder
        // path as data.
        assertEquals("Music", shortcut.shortLabel)
        assertEquals(Intent.ACTION_VIEW, shortcut.intent!!.action)
        assertEquals(folder.path, shortcut.intent!!.data!!.path)

        operations.perform(FileAction.PROPERTIES, listOf(entry(folder)))
        // Properties only asks for the Info dialog, with the same entries.
        assertEquals(listOf(entry(folder)), dialog<FileDialog.Info>().items)
    }
}
