package de.dalbevik.needafile.vault

import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Saved vaults: remembered once, fingerprint secrets beside them, forgotten (job 27); vault:// paths keep the vault folder. */
@RunWith(RobolectricTestRunner::class)
class VaultStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun remembersOnceKeepsFingerprintAndForgets() {
        VaultStore.remember(context, "/sdcard/Private/")
        // Remembering the same location twice keeps one entry. Names come from the last folder,
        // ignoring a trailing slash.
        VaultStore.remember(context, "/sdcard/Private/")
        VaultStore.remember(context, "remote://s1/vaults/Work")
        VaultStore.setFingerprint(context, "/sdcard/Private/", "c2VjcmV0", "aXY=")
        assertEquals(listOf("Private", "Work"), VaultStore.all(context).map { it.name })
        assertTrue(VaultStore.get(context, "/sdcard/Private/")!!.hasFingerprint)

        VaultBiometrics.forget(context, "/sdcard/Private/")
        assertFalse(VaultStore.get(context, "/sdcard/Private/")!!.hasFingerprint)
        // forgetServer removes the vaults on server "s1" and returns their locations.
        assertEquals(listOf("remote://s1/vaults/Work"), VaultStore.forgetServer(context, "s1"))
        VaultStore.forget(context, "/sdcard/Private/")
        assertEquals(emptyList<SavedVault>(), VaultStore.all(context))
    }

    @Test
    fun vaultPathsRoundTripTheVaultFolder() {
        // The location's trailing slash is dropped and the inner path gains a leading slash, so
        // both halves can be read back apart.
        val path = buildVaultPath("/sdcard/My Vault/", "Docs/a b.txt")
        assertTrue(path.isVaultPath)
        assertEquals("/sdcard/My Vault", path.vaultLocation)
        assertEquals("/Docs/a b.txt", path.vaultInnerPath)
        assertEquals("/sdcard/My Vault/Docs/a b.txt", path.readableVaultPath())
        assertEquals("/", vaultRootPath("/sdcard/My Vault").vaultInnerPath)
    }
}
