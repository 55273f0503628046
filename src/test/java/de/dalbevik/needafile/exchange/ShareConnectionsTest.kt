/*
 * Tests the activity that offers saved servers to a calling app. startFrom() signs this app,
 * installs a caller package with a matching or foreign signature, and launches the activity for
 * the pick-connections action with that caller set. Only the partner package signed like this app
 * gets a list to choose from, and the chosen complete server comes back as an encoded result with
 * its password. Other callers are finished with a cancel and no data.
 */
package de.dalbevik.needafile.exchange

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import de.dalbevik.needafile.R
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TestKeyStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class ShareConnectionsTest {
    /**
     * The signature this app carries, and the one the partner carries too when it is meant to
     * match.
     */
    private val signature = Signature("0a0b0c")

    /** Starts the activity for a result from [caller], signed like this app when [sameSignature]. */
    private fun startFrom(caller: String, sameSignature: Boolean): ShareConnectionsActivity {
        val context = RuntimeEnvironment.getApplication()
        val packages = shadowOf(context.packageManager)
        packages.getInternalMutablePackageInfo(context.packageName).signatures = arrayOf(signature)
        packages.installPackage(PackageInfo().apply {
            packageName = caller
            signatures = arrayOf(if (sameSignature) signature else Signature("0d0e0f"))
        })
        val controller = Robolectric.buildActivity(ShareConnectionsActivity::class.java, Intent(ConnectionExchange.ACTION_PICK_CONNECTIONS))
        // This must be set before setup(), because a turned-away caller is already finishing once
        // setup() returns.
        shadowOf(controller.get()).setCallingActivity(ComponentName(caller, "$caller.Import"))
        return controller.setup().get()
    }

    /** The partner app is shown the saved SFTP servers, one without a password greyed with its note; the chosen complete one comes back encoded, with its secret. */
    @Test
    fun chosenSftpServerIsReturnedToThePartner() {
        TestKeyStore.install()
        val context = RuntimeEnvironment.getApplication()
        // Box is a complete SFTP server, Share is an SMB one, and Bare is an SFTP server with no
        // password.
        RemoteServersStore.upsert(context, RemoteServer(name = "Box", host = "box.lan", username = "alice", password = "pw", type = "sftp"))
        RemoteServersStore.upsert(context, RemoteServer(name = "Share", host = "nas.lan", username = "bob", password = "pw", type = "smb"))
        RemoteServersStore.upsert(context, RemoteServer(name = "Bare", host = "bare.lan", username = "carol", type = "sftp"))
        val activity = startFrom("de.dalbevik.needaload", sameSignature = true)
        val harness = StartHarness()
        awaitUntil({ harness.settle(activity) }) { harness.texts(activity).any { "Box" in it } } // the list loads on Dispatchers.IO
        val texts = harness.texts(activity)
        val note = context.getString(R.string.share_connections_incomplete)
        // The incomplete note sits two texts after the name of the server it belongs to, and only
        // Bare has one.
        assertEquals(listOf("Bare"), texts.indices.filter { texts[it] == note }.map { texts[it - 2] })
        // Tapping the greyed Bare does not choose it, so after Box is tapped the confirm label
        // reads (1).
        harness.tap(activity, "Bare")
        harness.tap(activity, "Box")
        harness.png(activity, "share")
        harness.tap(activity, "(1)")
        // Confirming finishes the activity with its result already set.
        assertTrue(activity.isFinishing)
        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val decoded = ConnectionExchange.decode(result.resultIntent.getStringExtra(ConnectionExchange.EXTRA_CONNECTIONS)) as ConnectionExchange.Decoded.Connections
        // Only Box comes back, with its password.
        assertEquals(listOf(Triple("box.lan", "alice", "pw")), decoded.connections.map { Triple(it.host, it.username, it.password) })
    }

    /** A caller that is not the partner, or is signed by someone else, gets a cancel and no connections. */
    @Test
    fun otherCallersAreTurnedAway() {
        // One caller is another package with the same signature, and the other is the partner
        // package signed differently; both must be refused.
        for ((caller, same) in listOf("org.example.other" to true, "de.dalbevik.needaload" to false)) {
            val activity = startFrom(caller, same)
            assertTrue(activity.isFinishing)
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
            // There is no result intent, so no connections are handed over.
            assertEquals(null, shadowOf(activity).resultIntent)
        }
    }
}
