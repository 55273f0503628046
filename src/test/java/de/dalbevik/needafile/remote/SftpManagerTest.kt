/*
 * Runs SftpManager against local SSH servers from TestServers, with host keys decided through
 * KnownHosts. The first test covers first contact. The key is refused with nothing previous, then
 * trusted, and the same manager browses, transfers, reads from an offset and deletes. The second
 * test restarts a server on the same port with a new key. The manager must refuse that key and
 * report the old one as previous, and only trusting the new key lets a fresh manager list files.
 * rejectionOf turns the HostKeyException into its rejection for these checks.
 */
package de.dalbevik.needafile.remote

import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import android.app.Application
import de.dalbevik.needafile.security.KnownHosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the engine runs without the app's start
class SftpManagerTest {
    @get:Rule val temp = TemporaryFolder()

    private val knownHosts = KnownHosts(RuntimeEnvironment.getApplication())

    /**
     * Only HostKeyException is caught; anything else propagates and fails the test. fail does
     * throw, but as a Java void it does not end the function for the compiler, so the final throw
     * supplies the missing return.
     */
    private fun rejectionOf(block: () -> Unit): KnownHosts.Rejection {
        try {
            block()
        } catch (e: HostKeyException) {
            return e.rejection
        }
        fail("no host key question")
        throw AssertionError()
    }

    @Test
    fun trustsOnFirstContactThenBrowsesAndTransfers() {
        val root = temp.newFolder("root")
        File(root, "hello.txt").writeText("hello")
        val sshd = TestServers.sftp(root)
        val manager = SftpManager(TestServers.sftpServer(sshd.port), knownHosts)
        try {
            // First contact: nothing is stored, so the key is refused and offered for trust.
            val first = rejectionOf { manager.listFiles("/") }
            assertNull(first.previous)
            // Stores the presented key for this host and port, so the same manager's next call
            // connects.
            knownHosts.trust(first.host, first.port, first.presented)

            assertEquals(listOf("hello.txt"), manager.listFiles("/").map { it.name })
            assertEquals("/docs", manager.createFolder("/", "docs"))
            val local = File(temp.newFolder("up"), "notes.txt").apply { writeText("remote notes") }
            manager.upload(listOf(local), "/docs", { false }) {}
            assertEquals("remote notes", File(root, "docs/notes.txt").readText())
            assertEquals("/docs/renamed.txt", manager.rename("/docs/notes.txt", "renamed.txt"))
            val entry = manager.listFiles("/docs").single()
            assertEquals("renamed.txt", entry.name)
            // "remote notes" is 12 ASCII bytes, so the listed size must be 12.
            assertEquals(12L, entry.size)

            val down = temp.newFolder("down")
            manager.download(listOf(entry), down, { false }) {}
            assertEquals("remote notes", File(down, "renamed.txt").readText())

            // use closes the transfer session after the block, even if an assertion inside it
            // fails.
            manager.openTransfer().use { transfer ->
                transfer.read("/hello.txt", 2) { assertEquals("llo", it.readBytes().decodeToString()) }
                // A missing path yields null, not an exception.
                assertNull(transfer.sizeOf("/missing"))
            }
            manager.delete(listOf("/docs"))
            assertTrue(!File(root, "docs").exists())
        } finally {
            manager.close()
            sshd.stop(true)
        }
    }

    @Test
    fun refusesAChangedHostKeyUntilTrustedAgain() {
        val root = temp.newFolder("root")
        val first = TestServers.sftp(root)
        val port = first.port
        // The first server is contacted once only to capture its key, which is then trusted.
        val trusted = rejectionOf { SftpManager(TestServers.sftpServer(port), knownHosts).testConnection() }
        knownHosts.trust(trusted.host, trusted.port, trusted.presented)
        first.stop(true)

        // The same address now answers with another key.
        val second = TestServers.sftp(root, port)
        try {
            val changed = rejectionOf { SftpManager(TestServers.sftpServer(port), knownHosts).listFiles("/") }
            // previous is the key trusted earlier, so the change is reported against what was
            // stored.
            assertEquals(trusted.presented, changed.previous)
            assertNotNull(changed.presented.fingerprint)
            knownHosts.trust(changed.host, changed.port, changed.presented)
            // The new key is trusted now, and root was created empty, so the listing is empty.
            assertEquals(emptyList<BrowserFile>(), SftpManager(TestServers.sftpServer(port), knownHosts).listFiles("/"))
        } finally {
            second.stop(true)
        }
    }
}
