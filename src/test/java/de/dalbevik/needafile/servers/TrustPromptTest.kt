/*
 * Checks the three trust questions a connection can raise, each against a real local server: a
 * changed SSH host key, an unknown FTPS certificate and a server that only offers plain FTP. Each
 * test first makes a connection fail, pulls the NeedsTrustDecision out of the thrown exception,
 * shows TrustPrompt for it and taps its confirm button. It then asserts that onTrust ran once,
 * that the answer was stored as a known host, a pinned certificate or the server's allowPlain
 * flag, and that a new connection lists the root's file.
 */
package de.dalbevik.needafile.servers

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.remote.FtpManager
import de.dalbevik.needafile.remote.HostKeyException
import de.dalbevik.needafile.remote.NeedsTrustDecision
import de.dalbevik.needafile.remote.PlainFtpRequiredException
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.SftpManager
import de.dalbevik.needafile.remote.TestKeyStore
import de.dalbevik.needafile.remote.TestServers
import de.dalbevik.needafile.remote.UntrustedCertificateException
import de.dalbevik.needafile.remote.findTrustDecision
import de.dalbevik.needafile.security.KnownCertificates
import de.dalbevik.needafile.security.KnownHosts
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class TrustPromptTest {
    /**
     * The rule's folders hold each server's root and are removed after the test.
     */
    @get:Rule val temp = TemporaryFolder()

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and harness.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val harness = StartHarness()

    /**
     * Expects block to fail with a trust question; a successful block fails the test.
     */
    private fun decisionOf(block: () -> Unit): NeedsTrustDecision {
        try {
            block()
        } catch (e: Exception) {
            // When the exception carries no trust question, findTrustDecision gives null and the
            // original exception is rethrown unchanged.
            return e.findTrustDecision() ?: throw e
        }
        throw AssertionError("no trust question")
    }

    /** Shows the prompt for [decision], taps [confirm] and returns how often onTrust ran. */
    private fun answer(decision: NeedsTrustDecision, confirm: String, step: String): Int {
        var trusted = 0
        // setContent replaces any earlier content, so only this prompt is shown; its second
        // callback does nothing.
        activity.setContent { DalbevikTheme(ThemeSettings()) { TrustPrompt(decision, { trusted++ }, {}) } }
        harness.png(activity, step)
        harness.tap(activity, confirm)
        return trusted
    }

    /**
     * Each server gets a fresh root holding one file, so a working connection lists exactly
     * hello.txt.
     */
    private fun newRoot() = temp.newFolder().apply { File(this, "hello.txt").writeText("hello") }

    /** A host key that differs from the stored one is refused; the prompt names it changed and trusting the new key lets the connection through. */
    @Test
    fun changedHostKeyIsAcceptedFromThePrompt() {
        val sshd = TestServers.sftp(newRoot())
        try {
            val server = TestServers.sftpServer(sshd.port)
            // A key other than the server's is trusted first for this host and port, so the real
            // key counts as changed.
            KnownHosts(activity).trust("127.0.0.1", sshd.port, KnownHosts.HostKey("ecdsa-sha2-nistp521", "b2xk"))
            val changed = decisionOf { SftpManager(server, KnownHosts(activity)).listFiles("/") } as HostKeyException
            // The rejection carries the previously stored key, which lets the prompt say the key
            // changed.
            assertEquals("b2xk", changed.rejection.previous!!.blob)
            assertEquals(1, answer(changed, "Trust new key", "host_key_changed"))
            // A second connection passing shows the server's new key is now accepted.
            assertEquals(listOf("hello.txt"), SftpManager(server, KnownHosts(activity)).listFiles("/").map { it.name })
        } finally {
            sshd.stop(true)
        }
    }

    /** FTPS on first contact asks about its certificate; trusting it pins the certificate for that host and port. */
    @Test
    fun certificateIsPinnedFromThePrompt() {
        // The FTP test server returns its port alongside the server, since it is chosen at start.
        val (ftpd, port) = TestServers.ftp(newRoot(), tls = true)
        try {
            val server = TestServers.ftpServer(port)
            val untrusted = decisionOf { FtpManager(server, KnownCertificates(activity)).listFiles("/") } as UntrustedCertificateException
            assertEquals(1, answer(untrusted, "Trust", "certificate"))
            // The pinned certificate is exactly the one presented in the rejection.
            assertEquals(untrusted.rejection.presented, KnownCertificates(activity).get("127.0.0.1", port))
            assertEquals(listOf("hello.txt"), FtpManager(server, KnownCertificates(activity)).listFiles("/").map { it.name })
        } finally {
            ftpd.stop()
        }
    }

    /** A saved server that only speaks plain FTP is refused until the prompt marks it as allowed to. */
    @Test
    fun plainFtpIsAllowedOnTheSavedServer() {
        // Saving a server with a password needs the test key store.
        TestKeyStore.install()
        val (ftpd, port) = TestServers.ftp(newRoot(), tls = false)
        try {
            val server = TestServers.ftpServer(port)
            // The server is saved first, because the allowance is read back from the store.
            RemoteServersStore.upsert(activity, server)
            val plain = decisionOf { FtpManager(server, KnownCertificates(activity)).listFiles("/") } as PlainFtpRequiredException
            assertEquals(1, answer(plain, "Connect unencrypted", "plain_ftp"))
            // The reloaded entry carries the allowance, and it, not the original object, is used
            // for the next connection.
            val saved = RemoteServersStore.getServer(activity, server.id)!!
            assertTrue(saved.allowPlain)
            assertEquals(listOf("hello.txt"), FtpManager(saved, KnownCertificates(activity)).listFiles("/").map { it.name })
        } finally {
            ftpd.stop()
        }
    }
}
