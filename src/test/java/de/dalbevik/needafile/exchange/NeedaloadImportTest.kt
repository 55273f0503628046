/*
 * Tests importing connections from the partner app. install() registers a partner package whose
 * activity answers the pick-connections action, signs both apps, and composes
 * rememberNeedaloadImport so its launch action can be called. A partner with the same signature is
 * started for a result, and the connections it hands back are saved as servers with their host
 * keys trusted. A partner with a different signature is never started, and a toast says why.
 */
package de.dalbevik.needafile.exchange

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.Signature
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TestKeyStore
import de.dalbevik.needafile.security.KnownHosts
import java.nio.ByteBuffer
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NeedaloadImportTest {
    private val partner = "de.dalbevik.needaload"
    private val harness = StartHarness()
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * The launch action captured from composition; it stays null until install() has run.
     */
    private var action: (() -> Unit)? = null
    /**
     * How many times the import callback has run.
     */
    private var imported = 0

    private fun install(partnerSignature: String) {
        val packages = shadowOf(activity.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = partner })
        val picker = ComponentName(partner, "$partner.PickConnections")
        packages.addActivityIfNotPresent(picker)
        packages.addIntentFilterForActivity(picker, IntentFilter(ConnectionExchange.ACTION_PICK_CONNECTIONS))
        // This app and the partner are signed with the given strings; equal strings mean the same
        // signer.
        packages.getInternalMutablePackageInfo(activity.packageName).signatures = arrayOf(Signature("0a0b"))
        packages.getInternalMutablePackageInfo(partner).signatures = arrayOf(Signature(partnerSignature))
        activity.setContent { action = rememberNeedaloadImport { imported++ } }
        harness.settle(activity)
    }

    @Test
    fun importsTheConnectionsThePartnerHandsBackAndTrustsTheirHostKeys() {
        TestKeyStore.install()
        install("0a0b")
        action!!()
        // The action starts the partner's picker explicitly, by package.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ConnectionExchange.ACTION_PICK_CONNECTIONS, request.intent.action)
        assertEquals(partner, request.intent.`package`)

        val type = "ssh-ed25519".toByteArray()
        // A blob shaped like an SSH ed25519 public key: a length-prefixed type name, then a length
        // of 32 and a 32-byte key field.
        val blob = ByteBuffer.allocate(4 + type.size + 4 + 32).putInt(type.size).put(type).putInt(32).array()
        val key = SharedHostKey("ssh-ed25519", Base64.getEncoder().encodeToString(blob))
        val box = SharedConnection("Box", "box.lan", 2222, "alice", SharedConnection.Auth.PASSWORD, password = "pw", hostKey = key)
        val answer = Intent().putExtra("de.dalbevik.extra.CONNECTIONS", ConnectionExchange.encode(listOf(box)))
        // Delivers the partner's answer as if the picker had returned it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, answer)
        // The import finishes asynchronously, so this waits until the callback has counted one.
        awaitUntil({ harness.settle(activity) }) { imported != 0 }

        assertEquals(1, imported)
        val server = RemoteServersStore.getServers(activity).single()
        assertEquals(listOf("Box", "box.lan", 2222, "alice", "pw"), listOf(server.name, server.host, server.port, server.username, server.password))
        // The host key is trusted for the imported host on port 2222, not on the default port.
        assertEquals(KnownHosts.HostKey(key.type, key.blob), KnownHosts(activity).get("box.lan", 2222))
        assertEquals("1 server added", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aPartnerSignedBySomeoneElseIsNotAsked() {
        install("0c0d")
        action!!()
        // A mismatched signature stops the import before any activity is started.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        assertEquals("This Needaload is signed by someone else", ShadowToast.getTextOfLatestToast())
    }
}
