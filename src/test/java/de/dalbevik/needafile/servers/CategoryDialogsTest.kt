/*
 * Shows the new-category dialog for a stored server and types a name through the StartHarness. The
 * name "Home" already exists, so Create is refused and the done callback is not called. Typing on
 * to "Home office" makes a new category, files the server in it and makes it the open category in
 * the config. The test checks each of these through the stores and getConfig.
 */
package de.dalbevik.needafile.servers

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import de.dalbevik.design.theme.DalbevikTheme
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.ServerCategoriesStore
import de.dalbevik.needafile.remote.TestKeyStore
import de.dalbevik.needafile.settings.getConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp-xhdpi")
class CategoryDialogsTest {
    /** A category made while adding a server takes the server in and is opened; a taken name is refused. */
    @Test
    fun newCategoryFilesTheServerAndOpens() {
        // Installed before anything is stored, so any AndroidKeyStore lookup in the code under
        // test finds the in-memory provider.
        TestKeyStore.install()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val server = RemoteServer(name = "Box", host = "box.lan", username = "alice", password = "pw")
        RemoteServersStore.upsert(activity, server)
        // A category with the name typed first, so that name counts as taken.
        ServerCategoriesStore.add(activity, "Home")
        val harness = StartHarness()
        // Counts calls of the dialog's third callback: it must stay 0 after the refused Create and
        // be 1 after the accepted one.
        var done = 0
        activity.setContent { DalbevikTheme(ThemeSettings()) { CategoryDialogs(CategoryDialog.New(server.id), {}, { done++ }) } }
        harness.settle(activity)
        harness.tap(activity, "Name")
        harness.type(activity, "Home")
        harness.png(activity, "taken")
        harness.tap(activity, "Create")
        assertEquals(0, done)
        // The field still holds "Home", so this makes "Home office".
        harness.type(activity, " office")
        harness.tap(activity, "Create")
        // single fails if the name is missing or present twice.
        val work = ServerCategoriesStore.getCategories(activity).single { it.name == "Home office" }
        assertEquals(1, done)
        assertEquals(work.id, RemoteServersStore.getServer(activity, server.id)!!.category)
        assertEquals(work.id, getConfig(activity).openServerCategory)
    }
}
