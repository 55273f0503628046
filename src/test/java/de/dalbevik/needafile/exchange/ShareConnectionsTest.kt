package de.dalbevik.needafile.exchange

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TestKeyStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class ShareConnectionsTest {
    /** The dialog lists the saved SFTP servers; the chosen complete one is handed on with its secret. */
    @Test
    fun chosenSftpServerIsShared() {
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        RemoteServersStore.upsert(activity, RemoteServer(name = "Box", host = "box.lan", username = "alice", password = "pw", type = "sftp"))
        RemoteServersStore.upsert(activity, RemoteServer(name = "Share", host = "nas.lan", username = "bob", password = "pw", type = "smb"))
        val harness = StartHarness()
        val shared = mutableListOf<SharedConnection>()
        activity.setContent { DalbevikTheme(ThemeSettings()) { ShareConnectionsDialog({ shared += it }, {}) } }
        Thread.sleep(500) // the list loads on Dispatchers.IO
        harness.settle(activity)
        harness.tap(activity, "Box")
        harness.png(activity, "share")
        harness.tap(activity, "(1)")
        assertEquals(listOf(Triple("box.lan", "alice", "pw")), shared.map { Triple(it.host, it.username, it.password) })
    }
}
