/*
 * Exercises VaultAccess and VaultFileSystem on a vault in a temporary local folder. Each test
 * first creates a vault through newVault, which also records the folder so its raw files can be
 * inspected later. The tests then go through password checks, encrypted uploads and downloads, and
 * password change and reset. Errors are caught by failure and told apart by exception type or by
 * VaultException.messageRes. Where a file's contents must be proven encrypted, cryptolib is used
 * directly on the files to decrypt them independently of VaultFileSystem.
 */
package de.dalbevik.needafile.vault

import de.dalbevik.needafile.R
import org.cryptomator.cryptolib.api.CryptorProvider
import org.cryptomator.cryptolib.common.DecryptingReadableByteChannel
import org.cryptomator.cryptolib.common.MasterkeyFileAccess
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.nio.ByteBuffer
import java.nio.channels.Channels
import java.security.SecureRandom

/** Jobs 23, 24, 26 and 27 on a vault in a local folder, through VaultAccess and VaultFileSystem. */
@RunWith(RobolectricTestRunner::class)
class VaultAccessTest {
    @get:Rule
    val temp = TemporaryFolder()

    private lateinit var folder: File

    /**
     * Sets folder as a side effect, so a second call points folder at the newer vault. create
     * returns an already opened vault, whose cryptor is destroyed here because only the files and
     * the recovery key are needed.
     */
    private fun newVault(password: String = "correct horse"): Pair<LocalVaultStorage, String> {
        folder = temp.newFolder()
        val storage = LocalVaultStorage(folder)
        val created = VaultAccess.create(storage, password)
        created.vault.cryptor.destroy()
        return storage to created.recoveryKey
    }

    /**
     * Returns whatever block throws. If block returns normally, the test fails.
     */
    private fun failure(block: () -> Unit): Exception {
        try {
            block()
        } catch (e: Exception) {
            return e
        }
        fail("no failure")
        // fail already throws. This throw ends the remaining path so the function needs no return
        // value there.
        throw AssertionError()
    }

    @Test
    fun createWritesFormat8VaultWithRecoveryKeyAndOpensOnlyWithItsPassword() {
        val (storage, recoveryKey) = newVault()
        // The root of a fresh vault holds exactly these three entries.
        val names = storage.list("")!!.map { it.name }.toSet()
        assertEquals(setOf("vault.cryptomator", "masterkey.cryptomator", "d"), names)
        val token = VaultConfigToken.parse(String(storage.readBytes("vault.cryptomator")))
        assertEquals(8, token.format)
        assertEquals("masterkeyfile:masterkey.cryptomator", token.keyId)
        // The test expects the recovery key as 44 space-separated words.
        assertEquals(44, recoveryKey.split(" ").size)
        assertTrue(VaultAccess.isVault(storage.list("")!!))

        VaultAccess.open(storage, "correct horse").cryptor.destroy()
        assertTrue(failure { VaultAccess.open(storage, "wrong horse") } is VaultPasswordException)
        // A token that does not verify against the key is damage, not a wrong password.
        storage.writeBytes("vault.cryptomator", VaultConfigToken.create(ByteArray(64), "masterkeyfile:masterkey.cryptomator", "SIV_GCM", 220).toByteArray())
        // The check is on messageRes rather than on VaultPasswordException: the right password
        // must report vault_damaged here.
        assertEquals(R.string.vault_damaged, (failure { VaultAccess.open(storage, "correct horse") } as VaultException).messageRes)
    }

    @Test
    fun addedFilesListUnderTheirNamesReadBackAndStayEncryptedForCryptolib() {
        val (storage, _) = newVault()
        val local = temp.newFolder()
        val content = ByteArray(100_000).also { SecureRandom().nextBytes(it) }
        val plain = File(local, "Notes ü.bin").apply { writeBytes(content) }
        val longName = File(local, "n".repeat(200) + ".txt").apply { writeText("long") }
        val photos = File(local, "Photos").apply { mkdir(); File(this, "a.txt").writeText("in folder") }

        val fileSystem = VaultFileSystem(storage, VaultAccess.open(storage, "correct horse"))
        // The callbacks passed are never cancel and ignore progress. The folder Photos is uploaded
        // with its contents.
        fileSystem.upload(listOf(plain, longName, photos), "/", { false }, {})
        val listed = fileSystem.listFiles("/")
        // The expected order puts the folder first, then the 200-'n' name ahead of "Notes", as a
        // case-insensitive name order would give.
        assertEquals(listOf("Photos", longName.name, "Notes ü.bin"), listed.map { it.name })
        // The listed size equals the plaintext length, not the larger ciphertext size on disk.
        assertEquals(content.size.toLong(), listed.last().size)
        assertEquals(listOf("a.txt"), fileSystem.listFiles("/Photos").map { it.name })

        val buffer = ByteArray(content.size)
        val reader = fileSystem.openReader("/Notes ü.bin", content.size.toLong())
        // The reader fills the whole buffer in one call and returns the byte count.
        assertEquals(content.size, reader.read(0, content.size, buffer))
        assertArrayEquals(content, buffer)
        val out = temp.newFolder()
        fileSystem.download(listed, out, { false }, {})
        assertEquals("long", File(out, longName.name).readText())
        assertEquals("in folder", File(out, "Photos/a.txt").readText())

        // On disk only ciphertext: no clear name, and the content opens with cryptolib alone.
        val stored = folder.walkTopDown().filter { it.isFile }.toList()
        // No stored file may carry the clear name or equal the plaintext bytes.
        assertFalse(stored.any { it.name.contains("Notes") || it.readBytes().contentEquals(content) })
        // The key and cryptor are rebuilt from the key file alone, independently of VaultAccess.
        val key = MasterkeyFileAccess(ByteArray(0), SecureRandom()).load(File(folder, "masterkey.cryptomator").inputStream(), "correct horse")
        val cryptor = CryptorProvider.forScheme(CryptorProvider.Scheme.SIV_GCM).provide(key, SecureRandom())
        val rootHash = cryptor.fileNameCryptor().hashDirectoryId("")
        // The root's storage directory is named from its hash: the first two characters form a
        // subfolder, and the rest is the directory name inside it.
        val rootDir = File(folder, "d/" + rootHash.substring(0, 2) + "/" + rootHash.substring(2))
        // The file is found by decrypting each .c9r name, skipping the directory id file.
        val encrypted = rootDir.listFiles()!!.first {
            it.name.endsWith(".c9r") && it.isFile && it.name != "dirid.c9r" &&
                cryptor.fileNameCryptor().decryptFilename(com.google.common.io.BaseEncoding.base64Url(), it.name.removeSuffix(".c9r"), ByteArray(0)) == "Notes ü.bin"
        }
        val decrypted = Channels.newInputStream(DecryptingReadableByteChannel(Channels.newChannel(encrypted.inputStream()), cryptor, true)).readBytes()
        assertArrayEquals(content, decrypted)
        // The 200-character name does not fit a plain .c9r entry, so a shortened .c9s entry is
        // expected.
        assertTrue(rootDir.listFiles()!!.any { it.name.endsWith(".c9s") })
        fileSystem.close()
    }

    @Test
    fun passwordChangeRecoveryKeyAndResetWithIt() {
        val (storage, recoveryKey) = newVault("first password")
        VaultAccess.changePassword(storage, "first password", "second password")
        // After a change, the old password fails both for opening and for a second change.
        assertTrue(failure { VaultAccess.open(storage, "first password") } is VaultPasswordException)
        assertTrue(failure { VaultAccess.changePassword(storage, "first password", "x") } is VaultPasswordException)
        // Changing the password keeps the same master key, so the recovery key read with the new
        // password is unchanged.
        assertEquals(recoveryKey, VaultAccess.recoveryKey(storage, "second password"))
        // The old key file stays as a backup named after its hash.
        assertTrue(storage.list("")!!.any { it.name.startsWith("masterkey.cryptomator.") && it.name.endsWith(".bkup") })

        // A second vault supplies a well-formed recovery key that belongs to another key, which
        // must give vault_recovery_key_wrong.
        val (_, otherKey) = newVault()
        assertEquals(R.string.vault_recovery_key_wrong, (failure { VaultAccess.resetPassword(storage, otherKey, "third password") } as VaultException).messageRes)
        val words = recoveryKey.split(" ").toMutableList()
        // Word 5 is swapped for a different word, so the key stays word-shaped but no longer
        // valid. Taking word 6 when it equals word 5 would change nothing, so word 7 is used in
        // that case.
        words[5] = if (words[5] == words[6]) words[7] else words[6]
        assertEquals(R.string.vault_recovery_key_invalid, (failure { VaultAccess.resetPassword(storage, words.joinToString(" "), "third password") } as VaultException).messageRes)

        // Leading spaces, upper case and a trailing newline are accepted, and the vault then opens
        // only with the reset password.
        VaultAccess.resetPassword(storage, "  " + recoveryKey.uppercase() + "\n", "third password")
        VaultAccess.open(storage, "third password").cryptor.destroy()
    }
}
