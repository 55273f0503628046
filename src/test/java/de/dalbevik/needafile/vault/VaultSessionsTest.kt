/*
 * Drives whole vault sessions through the shared VaultSessions object against real temporary
 * folders. Each test first creates a vault on disk with VaultAccess and destroys its cryptor, so
 * every later step has to unlock with the password. The first test follows one file from upload,
 * through a decrypted viewing copy and a content-provider share, to lock, which must delete the
 * copy and drop the share. The second pastes a folder into a vault and back out through
 * TransferManager and a TransferService it drives by hand.
 */
package de.dalbevik.needafile.vault

import android.content.ContentProvider
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.FileEntry
import de.dalbevik.needafile.endTransfer
import de.dalbevik.needafile.remote.BrowserFile
import de.dalbevik.needafile.transfer.TransferManager
import de.dalbevik.needafile.transfer.TransferService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 24-26 through VaultSessions: unlock, open a file decrypted and through the provider, lock. */
@RunWith(RobolectricTestRunner::class)
class VaultSessionsTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun unlockOpenShareAndLockWipesTheCacheAndRevokesShares() {
        val context = RuntimeEnvironment.getApplication()
        val location = temp.newFolder("Private").path
        VaultAccess.create(LocalVaultStorage(File(location)), "secret password").vault.cryptor.destroy()
        try {
            // A wrong password must raise VaultPasswordException; reaching the next line means it
            // was accepted, and the test fails.
            VaultSessions.unlock(context, location, "wrong password")
            throw AssertionError("wrong password accepted")
        } catch (e: VaultPasswordException) {
        }
        assertFalse(VaultSessions.isUnlocked(location))
        VaultSessions.unlock(context, location, "secret password")
        // Idling Robolectric's main looper runs any work queued there before the state checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(VaultSessions.isUnlocked(location))
        // Unlocking also records the vault in VaultStore, so the saved list holds exactly this
        // location.
        assertEquals(listOf(location), VaultStore.all(context).map { it.location })

        val local = File(temp.newFolder(), "letter.txt").apply { writeText("Dear vault") }
        // Uploads the plain file into the vault root "/", so the listing below must hold exactly
        // one entry for it.
        VaultSessions.get(location).upload(listOf(local), "/", { false }, {})
        val item: BrowserFile = VaultSessions.get(location).listFiles("/").single()
        val path = buildVaultPath(location, "/letter.txt")
        // The decrypted copy is a plain file whose text must equal what was uploaded.
        val copy = VaultSessions.decryptForViewing(context, path, item)
        assertEquals("Dear vault", copy.readText())
        // The share URI for the copy carries VaultShares' authority, which VaultFileProvider is
        // set up under below.
        val uri: Uri = VaultSessions.shareUriFor(context, copy)!!
        assertEquals(VaultShares.INSTANCE.authority(context), uri.authority)

        val provider: ContentProvider = Robolectric.setupContentProvider(VaultFileProvider::class.java, uri.authority)
        provider.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            assertEquals("letter.txt", it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            // 10 is the byte length of "Dear vault": four letters, a space and five letters.
            assertEquals(10L, it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }
        // The MIME type is text/plain for the .txt name.
        assertEquals("text/plain", provider.getType(uri))
        // Reading through the app's ContentResolver returns the decrypted text.
        assertEquals("Dear vault", context.contentResolver.openInputStream(uri)!!.use { String(it.readBytes()) })

        VaultSessions.lock(context, location)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(VaultSessions.isUnlocked(location))
        // Locking must delete the decrypted copy and revoke the share, so the same URI no longer
        // resolves in VaultShares.
        assertFalse(copy.exists())
        assertNull(VaultShares.INSTANCE.get(uri))
    }

    @Test
    fun filesPastedIntoAVaultListUnderTheirNamesAndCopyBackOut() {
        val context = RuntimeEnvironment.getApplication()
        val location = temp.newFolder("Pasted").path
        VaultAccess.create(LocalVaultStorage(File(location)), "pw").vault.cryptor.destroy()
        VaultSessions.unlock(context, location, "pw")
        val photos = temp.newFolder("photos").apply { File(this, "cat.jpg").writeText("meow") }
        val finished = ArrayList<TransferManager.Event.Finished>()
        // Only Finished events are kept, and the helper below waits on them.
        val listener: (TransferManager.Event) -> Unit = { if (it is TransferManager.Event.Finished) finished += it }
        TransferManager.addListener(listener)
        // Runs one transfer to completion. Robolectric only records the service start, so the
        // service is built from that intent and its command is run by hand. Clearing first lets
        // single() see only this transfer's event, and it must carry no error.
        fun transfer(item: FileEntry, target: String) {
            finished.clear()
            assertTrue(TransferManager.start(context, listOf(item), target))
            Robolectric.buildService(TransferService::class.java, shadowOf(context).nextStartedService).create().startCommand(0, 1)
            awaitUntil { finished.isNotEmpty() }
            assertNull(finished.single().error)
        }
        try {
            // Pasting a folder into the vault root keeps the folder's name and its file's name
            // inside the vault's own listing.
            transfer(FileEntry(photos.path, isDirectory = true), vaultRootPath(location))
            val vault = VaultSessions.get(location)
            assertEquals(listOf("photos"), vault.listFiles("/").map { it.name })
            assertEquals(listOf("cat.jpg"), vault.listFiles("/photos").map { it.name })
            // The vault folder on disk must hold no entry under either plain name.
            assertFalse(File(location).walk().any { it.name == "cat.jpg" || it.name == "photos" })

            val out = temp.newFolder("out")
            // Copying a vault path out to a normal folder gives the decrypted file under its own
            // name.
            transfer(FileEntry(buildVaultPath(location, "/photos/cat.jpg")), out.path)
            assertEquals("meow", File(out, "cat.jpg").readText())
        } finally {
            // TransferManager and VaultSessions are shared across tests, so the transfer, the
            // listener and the unlocked vault are undone here even when an assertion fails.
            endTransfer()
            TransferManager.removeListener(listener)
            VaultSessions.lock(context, location)
        }
    }
}
