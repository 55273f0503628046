/*
 * Drives FileBrowserModel through a vault folder in external storage. The vault is filled and then
 * locked first, so opening it raises an unlock request instead of a listing. Once the vault is
 * unlocked, opening the request's target lists the decrypted names. Locking through the model
 * moves the browser out of the vault path. Results arrive asynchronously and are polled with
 * await.
 */
package de.dalbevik.needafile.vault

import android.os.Environment
import android.os.Looper
import de.dalbevik.needafile.awaitValue
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.files.VaultUnlockRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Jobs 24-25 in the file browser: a vault folder asks to be unlocked, opens as vault:// and closes its tab on lock. */
@RunWith(RobolectricTestRunner::class)
class VaultBrowseTest {
    /**
     * Created when the test instance is constructed, so each test gets a fresh set-up
     * BaseActivity.
     */
    private val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()

    /**
     * Waits until read returns non-null and returns that value, failing with an error if nothing
     * arrives in time.
     */
    private fun <T> await(read: () -> T?): T = awaitValue(read = read) ?: error("nothing arrived")

    @Test
    fun aVaultFolderAsksForItsPasswordThenBrowsesDecryptedUntilLocked() {
        val folder = File(Environment.getExternalStorageDirectory(), "Safe").apply { mkdirs() }
        val location = folder.path
        VaultAccess.create(LocalVaultStorage(folder), "pw").vault.cryptor.destroy()
        VaultSessions.unlock(activity, location, "pw")
        val letter = File(activity.cacheDir, "letter.txt").apply { writeText("hello") }
        VaultSessions.get(location).upload(listOf(letter), "/", { false }, {})
        // Locked again so the browser meets the vault in its locked state.
        VaultSessions.lock(activity, location)

        val model = FileBrowserModel()
        model.attach(activity, null, mayOpenHome = false)
        // Opening the plain folder of a locked vault yields an unlock request aimed at its vault
        // root, not a listing.
        model.open(location)
        val request = await { model.vaultUnlockRequest }
        assertEquals(VaultUnlockRequest(location, vaultRootPath(location)), request)
        assertEquals(location, model.lockedVault)

        VaultSessions.unlock(activity, location, "pw")
        model.open(request.target)
        // Earlier values are ignored until the items belong to a vault path and are not empty.
        val listed = await { model.items.takeIf { model.itemsPath.isVaultPath && it.isNotEmpty() } }
        assertEquals(listOf("letter.txt"), listed.map { it.name })

        model.lockVault(location)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(VaultSessions.isUnlocked(location))
        // After locking, the current path is no longer inside the vault.
        assertFalse(model.currentPath.isVaultPath)
    }
}
