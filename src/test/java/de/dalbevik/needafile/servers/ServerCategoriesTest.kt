/*
 * Drives the full home screen to create two server categories and put one server in each, once by
 * dragging and once through its options card. A category's own card then renames it, moves it and
 * deletes it. Helpers turn exact node texts into pointer positions, so a press can target a header
 * or a dialog button. Results are checked both in the stores and in the on-screen order of headers
 * and servers, which shows which group is open.
 */
package de.dalbevik.needafile.servers

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.home.HomeActivity
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.ServerCategoriesStore
import de.dalbevik.needafile.remote.TestKeyStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Issue 18: categories made on the Servers page group its servers, moved by dragging and through their options. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class ServerCategoriesTest {
    /**
     * One harness serves the helpers and the test, so all of them act on the same screen.
     */
    private val harness = StartHarness()

    /** The centre of the node that shows [text], the last one (a card's or dialog's, over the page) when [last]. */
    private fun at(activity: HomeActivity, text: String, last: Boolean = false): Offset {
        // Nodes are matched by exact text, so a node whose text only contains the string does not
        // count.
        val shows = harness.nodes(activity).filter { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // first() and last() throw when no node shows the text, which fails the test at that step.
        return (if (last) shows.last() else shows.first()).boundsInRoot.center
    }

    /**
     * Presses the last match, for buttons in a dialog whose label also appears on the page beneath
     * it.
     */
    private fun press(activity: HomeActivity, text: String) = harness.press(activity, at(activity, text, last = true))

    /**
     * Maps each saved server's name to its category id, read straight from the store rather than
     * the screen.
     */
    private fun servers(activity: HomeActivity) = RemoteServersStore.getServers(activity).associate { it.name to it.category }

    @Test
    fun categoriesGroupServersAndTheirCardRenamesMovesAndDeletesThem() {
        TestKeyStore.install()
        ShadowEnvironment.addExternalDir("emulated")
        val app = RuntimeEnvironment.getApplication()
        // Both servers are saved before the activity starts, so the page lists them from the first
        // frame.
        listOf("Box", "Nas").forEach { RemoteServersStore.upsert(app, RemoteServer(name = it, host = "$it.lan", username = "alice", password = "pw", type = "sftp")) }
        val activity = harness.startHome(File(StorageVolumes.INSTANCE.internalPath, "Start").apply { mkdirs() })
        repeat(3) { harness.settle(activity); harness.pause(50) }
        harness.tap(activity, "Servers")
        // Each category is made through the New menu; creating Lab before Office is what the
        // destructuring below relies on.
        for (name in listOf("Lab", "Office")) {
            harness.tap(activity, "New")
            harness.tap(activity, "New category")
            harness.tap(activity, "Name")
            harness.type(activity, name)
            harness.tap(activity, "Create")
        }
        // The store returns categories in creation order, giving Lab first and Office second.
        val (lab, office) = ServerCategoriesStore.getCategories(app)
        // Opening None shows the servers without a category, so that Box is on screen to be
        // dragged.
        harness.tap(activity, "None")
        harness.png(activity, "categories")

        // Box is held and dragged onto Lab's header.
        val scene = activity.composeScene!!
        val from = at(activity, "Box")
        val to = at(activity, "Lab")
        // The press is held for a second before any move, so the gesture counts as a long press
        // that picks Box up.
        scene.sendPointerEvent(PointerEventType.Press, from)
        harness.pause(1000)
        // Ten interpolated moves, each settled, let the drag follow the pointer across the list
        // instead of jumping to Lab.
        for (step in 1..10) {
            scene.sendPointerEvent(PointerEventType.Move, lerp(from, to, step / 10f))
            harness.settle(activity)
        }
        harness.png(activity, "dragged")
        // Releasing over Lab's header drops Box into Lab.
        scene.sendPointerEvent(PointerEventType.Release, to)
        harness.settle(activity)
        // Nas goes to Office through its options, which opens Office.
        harness.tap(activity, "Server options")
        harness.png(activity, "server_card")
        harness.tap(activity, "Category")
        // The last Office node is the chooser's entry, not the page header beneath it.
        press(activity, "Office")
        assertEquals(mapOf("Box" to lab.id, "Nas" to office.id), servers(activity))
        harness.png(activity, "grouped")
        val names = setOf("Lab", "Office", "None", "Box", "Nas")
        // Only these labels are kept, so the list is the order of group headers and the servers
        // shown under them: Box is absent because Lab is closed, and None has nothing left.
        assertEquals(listOf("Lab", "Office", "Nas", "None"), harness.texts(activity).filter { it in names })
        harness.tap(activity, "Lab")
        // Tapping Lab shows Box and hides Nas, so opening one group closes the one that was open.
        assertEquals(listOf("Lab", "Box", "Office", "None"), harness.texts(activity).filter { it in names })

        // Lab's card renames it, moves it down and deletes it; Box falls back to no category.
        harness.tap(activity, "Lab", holdMillis = 1000)
        harness.png(activity, "category_card")
        harness.tap(activity, "Rename")
        // The name field is tapped at its end, where the typed letter goes.
        val field = harness.nodes(activity).single { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "Lab" }.boundsInRoot
        // Eight pixels inside the right edge keeps the press within the field while placing the
        // cursor after the last letter, so typing s gives Labs.
        harness.press(activity, Offset(field.right - 8f, field.center.y))
        harness.type(activity, "s")
        // The dialog's Rename button is the last node with that text.
        press(activity, "Rename")
        harness.tap(activity, "Labs", holdMillis = 1000)
        harness.tap(activity, "Move down")
        // Moving Labs down from first place swaps it with Office in the stored order.
        assertEquals(listOf("Office", "Labs"), ServerCategoriesStore.getCategories(app).map { it.name })
        harness.tap(activity, "Labs", holdMillis = 1000)
        harness.tap(activity, "Delete")
        // This press confirms in the dialog; the tap before it only opened it.
        press(activity, "Delete")
        assertEquals(listOf(office), ServerCategoriesStore.getCategories(app))
        // Box stays saved, with its category cleared to an empty string.
        assertEquals(mapOf("Box" to "", "Nas" to office.id), servers(activity))
    }
}
