/*
 * Checks a vault kept in a folder on a local SFTP server, from creation through unlock, upload,
 * decrypted read-back and lock. The test registers the server, trusts its host key, creates the
 * vault through VaultSessions storage, then unlocks it. It uploads one file and checks what lands
 * in the server folder as raw bytes. The server and every pooled remote connection are torn down
 * in a finally block, so a failed assertion does not leave them running for later tests.
 */
package de.dalbevik.needafile.vault

import android.os.Looper
import de.dalbevik.needafile.remote.HostKeyException
import de.dalbevik.needafile.remote.RemoteConnections
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TestKeyStore
import de.dalbevik.needafile.remote.TestServers
import de.dalbevik.needafile.remote.buildRemotePath
import de.dalbevik.needafile.security.KnownHosts
import org.cryptomator.cryptolib.common.MasterkeyFileAccess
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.IOException

/** Job 23-26 on a vault in a folder of an SFTP server, through the stored server and VaultSessions. */
@RunWith(RobolectricTestRunner::class)
class ServerVaultTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun aVaultOnAnSftpServerIsCreatedUnlockedFilledReadAndStaysEncryptedThere() {
        val context = RuntimeEnvironment.getApplication()
        TestKeyStore.install()
        val root = temp.newFolder("server")
        File(root, "Safe").mkdir()
        val sshd = TestServers.sftp(root)
        try {
            val server = TestServers.sftpServer(sshd.port)
            RemoteServersStore.upsert(context, server)
            try {
                // On the first connection the host key is unknown and HostKeyException is thrown.
                // Trusting the presented key lets the connections made later through VaultSessions
                // pass the host check.
                RemoteConnections.get(context, server.id).listFiles("/")
            } catch (e: HostKeyException) {
                KnownHosts(context).trust(e.rejection.host, e.rejection.port, e.rejection.presented)
            }
            val location = buildRemotePath(server.id, "/Safe")
            VaultSessions.storageFor(context, location).use { storage ->
                VaultAccess.create(storage, "pw").vault.cryptor.destroy()
                // A read whose sink fails after data streamed on a reused connection fails once, without streaming again.
                var reads = 0
                // The sink reads one byte and then throws, so data has already streamed on the
                // connection when the failure comes. The counter shows how often the sink was
                // called.
                assertThrows(IOException::class.java) { storage.read("vault.cryptomator") { reads++; it.read(); throw IOException("sink full") } }
                // One call means the failed read was not retried on a fresh stream.
                assertEquals(1, reads)
            }
            // Checked after the storage is closed: the config file was written into the server
            // folder itself, not only cached.
            assertTrue(File(root, "Safe/vault.cryptomator").isFile)

            VaultSessions.unlock(context, location, "pw")
            // Lets work that unlocking posted to the main looper run before the session is used.
            shadowOf(Looper.getMainLooper()).idle()
            val local = File(temp.newFolder(), "plan.txt").apply { writeText("meet at noon") }
            VaultSessions.get(location).upload(listOf(local), "/", { false }, {})
            val item = VaultSessions.get(location).listFiles("/").single()
            assertEquals("plan.txt", item.name)
            val copy = VaultSessions.decryptForViewing(context, buildVaultPath(location, "/plan.txt"), item)
            assertEquals("meet at noon", copy.readText())

            // Exactly one content file is expected under d besides the directory id files, so this
            // fails if the upload wrote nothing or wrote twice.
            val stored = File(root, "Safe/d").walk().filter { it.isFile && it.name != "dirid.c9r" }.single()
            assertTrue(stored.name.endsWith(".c9r") && !stored.name.contains("plan"))
            // ISO-8859-1 maps every byte to one char, so this searches the raw stored bytes for
            // the plaintext.
            assertFalse(String(stored.readBytes(), Charsets.ISO_8859_1).contains("meet at noon"))
            // Loading succeeds only if the key file on the server opens with the vault password.
            // The key is wiped straight away.
            MasterkeyFileAccess(ByteArray(0), java.security.SecureRandom())
                .load(File(root, "Safe/masterkey.cryptomator").toPath(), "pw").destroy()

            VaultSessions.lock(context, location)
            assertFalse(VaultSessions.isUnlocked(location))
        } finally {
            RemoteConnections.closeAll()
            sshd.stop(true)
        }
    }
}
