/*
 * Runs the server editor against a local SFTP server and follows the host-key trust flow end to
 * end. The connection test first stops at an unknown host key; after Trust is tapped it connects
 * and the key is recorded for that host and port. Host and user name are typed through the screen,
 * while port and password are set on the form directly. Because the connection test runs on its
 * own thread, the helpers keep settling until the expected text appears and save a screenshot
 * before failing.
 */
package de.dalbevik.needafile.servers

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.remote.TestServers
import de.dalbevik.needafile.security.KnownHosts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class ServerEditorTest {
    /**
     * The temporary folder is the SFTP server's root and is removed after the test.
     */
    @get:Rule val temp = TemporaryFolder()

    /** Whether the screen shows [text] somewhere. */
    private fun shows(activity: ComponentActivity, text: String): Boolean {
        // Collects this node's texts and those of all its descendants, depth first.
        fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap(::texts)
        // Every semantics owner is searched, so dialogs drawn in their own window count too, and
        // containing the text is enough.
        return activity.composeScene!!.semanticsOwners.any { owner -> texts(owner.unmergedRootSemanticsNode).any { text in it } }
    }

    /** Settles until [text] shows, while the connection test runs on its own thread. */
    private fun awaitText(harness: StartHarness, activity: ComponentActivity, text: String) {
        // awaitUntil returns false when its wait runs out, which leads to the screenshot and error
        // below.
        if (awaitUntil({ harness.settle(activity) }) { shows(activity, text) }) return
        harness.png(activity, "missing")
        error("\"$text\" never showed")
    }

    /** An SFTP server typed into the editor is tested; its unknown host key is asked for, trusted, and the test passes. */
    @Test
    fun typedServerIsTestedAfterItsHostKeyIsTrusted() {
        // The server is stopped in finally, so its port is freed even when an assertion fails.
        val sshd = TestServers.sftp(temp.newFolder())
        try {
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            val harness = StartHarness()
            // ServerForm(null) starts a new, empty entry; the editor writes into this same object,
            // which lets the test read and set its fields.
            val form = ServerForm(null)
            activity.setContent {
                DalbevikTheme(ThemeSettings()) { ServerEditor(form, PaddingValues(), object : NestedScrollConnection {}) }
            }
            harness.settle(activity)
            harness.tap(activity, "Host")
            harness.type(activity, "127.0.0.1")
            harness.tap(activity, "User name")
            harness.type(activity, TestServers.USER)
            // The port is set on the form because the SFTP server listens on a port chosen at
            // start.
            form.port = sshd.port.toString()
            harness.settle(activity)
            harness.png(activity, "editor")
            // Confirms the typed text reached the form, not just the screen.
            assertEquals(listOf("127.0.0.1", TestServers.USER), listOf(form.host, form.username))
            // The sign-in choice shows "Password" too, above the field.
            form.password = TestServers.PASSWORD

            harness.tap(activity, "Test connection")
            // The first attempt is expected to stop at the host-key question rather than fail or
            // connect.
            awaitText(harness, activity, "Unknown host key")
            harness.png(activity, "trust")
            harness.tap(activity, "Trust")
            awaitText(harness, activity, "Connected")
            // The trusted key is stored under the host and the server's actual port.
            assertNotNull(KnownHosts(activity).get("127.0.0.1", sshd.port))
        } finally {
            sshd.stop(true)
        }
    }
}
