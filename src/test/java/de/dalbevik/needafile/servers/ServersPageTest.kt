/*
 * Renders the Servers page alone and records what its callbacks are asked to do. A server is saved
 * after the page is shown and revision is raised, which is how the page is made to read the store
 * again before its tile is tapped. Tapping the tile opens it and its Edit action reports an edit,
 * while the select callback must not run.
 */
package de.dalbevik.needafile.servers

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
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
class ServersPageTest {
    /** The page lists the saved servers, and its tiles open, edit and add servers. */
    @Test
    fun savedServersAreListedOpenedAndEdited() {
        // The store encrypts passwords, which needs the test key store in place.
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val harness = StartHarness()
        val events = mutableListOf<String>()
        // revision is Compose state, so raising it recomposes the page with the new value.
        var revision by mutableIntStateOf(0)
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                ServersPage(
                    revision, PaddingValues(), object : NestedScrollConnection {},
                    { events += "open ${it.name}" }, { events += "edit ${it.name}" }, { events += "select ${it.name}" },
                    { events += "add" }, {}, {}, {}, null,
                )
            }
        }
        harness.settle(activity)
        // Add server is tapped while the list is still empty.
        harness.tap(activity, "Add server")
        RemoteServersStore.upsert(activity, RemoteServer(name = "Box", host = "box.lan", username = "alice", password = "pw", type = "sftp"))
        // Raising revision after the write is the page's cue to reload; the tap on Box below
        // relies on it.
        revision++
        harness.png(activity, "servers")
        harness.tap(activity, "Box")
        harness.tap(activity, "Edit")
        // The list holds no select entry, so tapping the tile opened the server rather than
        // selecting it.
        assertEquals(listOf("add", "open Box", "edit Box"), events)
    }
}
