/*
 * Renders the server info card on its own, with each callback appending a label to a shared list,
 * and checks which callbacks run and in what order. Choosing a category reports its id, tapping
 * Delete only opens a confirmation, and confirming calls dismiss before delete. The confirm button
 * shares its label with the card's action, so it is found in the last semantics owner and pressed
 * with raw pointer events.
 */
package de.dalbevik.needafile.servers

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.ServerCategory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class ServerInfoCardTest {
    /** The card shows the server's connection; its category action moves it to a category, and delete asks first, then closes the card and deletes. */
    @Test
    fun serverIsMovedToACategoryAndDeleted() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val harness = StartHarness()
        val events = mutableListOf<String>()
        // The port 2222 differs from the SFTP default, so the card has to show the stored one.
        val server = RemoteServer(name = "Box", host = "box.lan", port = 2222, username = "alice", type = "sftp")
        activity.setContent {
            DalbevikTheme(ThemeSettings()) {
                // The callbacks record open, edit, delete, dismiss, a category id and new; the
                // true flag is passed as given.
                ServerInfoCard(
                    server, { events += "open" }, { events += "edit" }, { events += "delete" }, { events += "dismiss" }, true,
                    listOf(ServerCategory("w", "Work"), ServerCategory("h", "Home")), { events += "category $it" }, { events += "new" },
                )
            }
        }
        harness.settle(activity)
        harness.png(activity, "server_info")
        harness.tap(activity, "Category")
        harness.png(activity, "server_categories")
        // Choosing Home reports its id, h, rather than its name.
        harness.tap(activity, "Home")
        harness.tap(activity, "Delete")
        // The card's Delete has not called delete yet; only the category choice is recorded.
        assertEquals(listOf("category h"), events)
        harness.png(activity, "delete_server")
        // The dialog's key says "Delete" as the card's action does: press it in the dialog's own window, drawn last.
        val key = activity.composeScene!!.semanticsOwners.last().rootSemanticsNode.let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .last { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Delete" } == true }
        }
        // The key is the last Delete node in a level-by-level walk of the last window's tree,
        // which is the dialog's button; a press and release at its centre make a click.
        activity.composeScene!!.sendPointerEvent(PointerEventType.Press, key.boundsInRoot.center)
        activity.composeScene!!.sendPointerEvent(PointerEventType.Release, key.boundsInRoot.center)
        harness.settle(activity)
        // Confirming closes the card before deleting.
        assertEquals(listOf("category h", "dismiss", "delete"), events)
    }
}
