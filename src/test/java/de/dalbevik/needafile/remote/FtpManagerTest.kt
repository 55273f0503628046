/*
 * Runs FtpManager against a local test server from TestServers, in plain mode and in both FTPS
 * modes. Every case ends in browseAndTransfer, which lists, creates, uploads, renames, downloads
 * and deletes on a root that holds only hello.txt. Plain FTP must be refused with
 * PlainFtpRequiredException unless the server entry allows it. FTPS must first fail with
 * UntrustedCertificateException. Once the presented certificate is trusted in the shared
 * KnownCertificates, the same manager must work without being rebuilt.
 */
package de.dalbevik.needafile.remote

import android.app.Application
import de.dalbevik.needafile.security.KnownCertificates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the engine runs without the app's start
class FtpManagerTest {
    @get:Rule val temp = TemporaryFolder()

    /**
     * One KnownCertificates serves the whole test instance, so a certificate trusted in the first
     * loop pass is still stored in the second.
     */
    private val knownCertificates = KnownCertificates(RuntimeEnvironment.getApplication())

    /**
     * Returns the throwable if it is a T and rethrows anything else. fail does throw, but as a
     * Java void it does not end the function for the compiler, so the final throw supplies the
     * missing return.
     */
    private inline fun <reified T : Throwable> failure(block: () -> Unit): T {
        try {
            block()
        } catch (e: Throwable) {
            if (e is T) return e
            throw e
        }
        fail("nothing thrown")
        throw AssertionError()
    }

    /** Lists, makes a folder, uploads, renames, downloads and deletes through [manager]. */
    private fun browseAndTransfer(manager: FtpManager, root: File) {
        assertEquals(listOf("hello.txt"), manager.listFiles("/").map { it.name })
        // createFolder returns the new folder's path, built from the parent and the name.
        assertEquals("/docs", manager.createFolder("/", "docs"))
        val local = File(temp.newFolder(), "notes.txt").apply { writeText("remote notes") }
        manager.upload(listOf(local), "/docs", { false }) {}
        assertEquals("remote notes", File(root, "docs/notes.txt").readText())
        assertEquals("/docs/renamed.txt", manager.rename("/docs/notes.txt", "renamed.txt"))
        val entry = manager.listFiles("/docs").single()
        // "remote notes" is 12 ASCII bytes, so the listed size must be 12.
        assertEquals(12L, entry.size)
        val down = temp.newFolder()
        manager.download(listOf(entry), down, { false }) {}
        assertEquals("remote notes", File(down, "renamed.txt").readText())
        // docs still holds renamed.txt here, so the delete has to remove a non-empty folder.
        manager.delete(listOf("/docs"))
        assertTrue(!File(root, "docs").exists())
    }

    private fun newRoot() = temp.newFolder().apply { File(this, "hello.txt").writeText("hello") }

    @Test
    fun plainFtpOnlyWhenAllowed() {
        val root = newRoot()
        val (ftpd, port) = TestServers.ftp(root, tls = false)
        try {
            // Without allowPlain even the first listing is refused, and the exception names the
            // host it refused.
            val refused = failure<PlainFtpRequiredException> { FtpManager(TestServers.ftpServer(port), knownCertificates).listFiles("/") }
            assertEquals("127.0.0.1", refused.host)
            val manager = FtpManager(TestServers.ftpServer(port, allowPlain = true), knownCertificates)
            try {
                browseAndTransfer(manager, root)
            } finally {
                // The manager is closed in its own finally, before the outer finally stops the
                // server.
                manager.close()
            }
        } finally {
            ftpd.stop()
        }
    }

    @Test
    fun ftpsAsksToTrustTheCertificateOnFirstContact() {
        // Runs once with explicit TLS and once with implicit TLS, each on a fresh root and server.
        for (implicit in listOf(false, true)) {
            val root = newRoot()
            val (ftpd, port) = TestServers.ftp(root, tls = true, implicit = implicit)
            val manager = FtpManager(TestServers.ftpServer(port, implicit), knownCertificates)
            try {
                val untrusted = failure<UntrustedCertificateException> { manager.testConnection() }
                // The browser finds the question however deep the error is wrapped.
                assertSame(untrusted, RuntimeException(IOException(untrusted)).findTrustDecision())
                val rejection = untrusted.rejection
                // previous is null because no certificate was stored for this host and port
                // before.
                assertNull(rejection.previous)
                // Trust is stored under the rejection's host and port, so the same manager then
                // connects.
                knownCertificates.trust(rejection.host, rejection.port, rejection.presented)
                browseAndTransfer(manager, root)
            } finally {
                manager.close()
                ftpd.stop()
            }
        }
    }
}
