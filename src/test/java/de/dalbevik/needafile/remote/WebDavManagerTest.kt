/*
 * Drives a WebDAV manager against a local apache2 server over HTTPS through the same round as the
 * SMB test, but starts with the certificate question. The server's certificate is unknown at
 * first, so testConnection must throw UntrustedCertificateException. Trusting the presented
 * certificate in the shared KnownCertificates then lets every later call connect. Paths start at
 * the shared folder itself with no share level, so "/docs" is the docs folder directly under the
 * server root on disk.
 */
package de.dalbevik.needafile.remote

import android.app.Application
import de.dalbevik.needafile.security.KnownCertificates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the engine runs without the app's start
class WebDavManagerTest {
    @get:Rule val temp = TemporaryFolder()

    @Test
    fun asksToTrustTheCertificateThenBrowsesAndTransfers() {
        // One KnownCertificates serves both the manager and the test, so the certificate trusted
        // in the catch is the one the manager checks on the next call.
        val knownCertificates = KnownCertificates(RuntimeEnvironment.getApplication())
        TestServers.webdav().use { dav ->
            File(dav.root, "hello.txt").writeText("hello")
            val manager = WebDavManager(TestServers.webdavServer(dav.port), knownCertificates)
            try {
                try {
                    manager.testConnection()
                    // Reached only if the unknown certificate was accepted without asking.
                    fail("no certificate question")
                } catch (e: UntrustedCertificateException) {
                    // No certificate was stored for this host and port before, so there is nothing
                    // previous to compare against.
                    assertNull(e.rejection.previous)
                    knownCertificates.trust(e.rejection.host, e.rejection.port, e.rejection.presented)
                }
                assertEquals(listOf("hello.txt"), manager.listFiles("/").map { it.name })
                assertEquals("/docs", manager.createFolder("/", "docs"))
                val local = File(temp.newFolder(), "notes.txt").apply { writeText("remote notes") }
                manager.upload(listOf(local), "/docs", { false }) {}
                assertEquals("remote notes", File(dav.root, "docs/notes.txt").readText())
                assertEquals("/docs/renamed.txt", manager.rename("/docs/notes.txt", "renamed.txt"))
                val entry = manager.listFiles("/docs").single()
                // "remote notes" is 12 bytes.
                assertEquals(12L, entry.size)
                val down = temp.newFolder()
                manager.download(listOf(entry), down, { false }) {}
                assertEquals("remote notes", File(down, "renamed.txt").readText())
                // Read from offset 2, "hello" becomes "llo"; a missing path gives null for its
                // size rather than throwing.
                manager.openTransfer().use { transfer ->
                    transfer.read("/hello.txt", 2) { assertEquals("llo", it.readBytes().decodeToString()) }
                    assertNull(transfer.sizeOf("/missing"))
                }
                manager.delete(listOf("/docs"))
                assertTrue(!File(dav.root, "docs").exists())
            } finally {
                manager.close()
            }
        }
    }
}
