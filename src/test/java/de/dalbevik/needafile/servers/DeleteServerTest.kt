/*
 * Starts the home screen with a local tab and an SFTP server's tab open and a vault remembered on
 * that server. It then deletes the server from its card on the Servers page and confirms in the
 * dialog. Afterwards the server list and the vault list must be empty and only the local tab may
 * remain, read from the same FileBrowserModel the screen uses. No application is set in the
 * Config, so the app's own application class runs.
 */
package de.dalbevik.needafile.servers

import android.app.AppOpsManager
import android.content.Intent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.home.HomeActivity
import de.dalbevik.needafile.remote.RemoteServer
import de.dalbevik.needafile.remote.RemoteServersStore
import de.dalbevik.needafile.remote.TestKeyStore
import de.dalbevik.needafile.remote.buildRemotePath
import de.dalbevik.needafile.settings.config
import de.dalbevik.needafile.vault.VaultStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Issue 9 job 5: deleting a server from its info card on the Servers page forgets its vaults and closes its tabs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class DeleteServerTest {
    @Test
    fun deletingAServerForgetsItsVaultsAndClosesItsTabs() {
        val app = RuntimeEnvironment.getApplication()
        // Installed before the server is stored, as in the other server tests.
        TestKeyStore.install()
        // Adds an external storage folder to the shadow environment before the home folder is made
        // under the internal path.
        ShadowEnvironment.addExternalDir("emulated")
        // Emptied and made again, so each run starts with a bare folder.
        val home = File(StorageVolumes.INSTANCE.internalPath, "Home").apply { deleteRecursively(); mkdirs() }
        val server = RemoteServer(name = "Box", host = "box.lan", username = "alice", password = "pw", type = "sftp")
        RemoteServersStore.upsert(app, server)
        // A vault on the server's "/Safe" folder, which deleting the server must forget.
        VaultStore.remember(app, buildRemotePath(server.id, "/Safe"))
        // Two stored tabs: the local home folder first and active, the server's start path second.
        app.config.apply {
            homeFolder = home.path
            onboardingDone = true
            fileTabs = listOf(home.path, server.startPath)
            activeFileTab = 0
        }
        // Grants all-files access through the shadowed AppOpsManager for this app's uid and
        // package.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)

        // Not a launcher start (which opens the home folder alone), so the stored tabs come back, the server's among them.
        val start = Intent().setClassName(app, HomeActivity::class.java.name)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, start).setup().get()
        val harness = StartHarness()
        // Settles three times with short pauses so start-up work finishes before the tabs are
        // read.
        repeat(3) { harness.settle(activity); harness.pause(50) }
        // The same activity store and model class return the instance the screen already holds, so
        // later tab changes show in it.
        val model = ViewModelProvider.create(activity, ViewModelProvider.NewInstanceFactory()).get(FileBrowserModel::class)
        // Confirms that the server's tab came back before the server is deleted.
        assertEquals(listOf(home.path, server.startPath), model.tabs.toList())

        harness.tap(activity, "Servers")
        // Opens the info card of the only stored server.
        harness.tap(activity, "Server options")
        harness.png(activity, "server_card")
        // This is the card's own Delete, which opens the confirmation dialog.
        harness.tap(activity, "Delete")
        // The dialog's key says "Delete" as the card's action does: press it in the dialog's own window, drawn last.
        val key = activity.composeScene!!.semanticsOwners.last().rootSemanticsNode.let { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .last { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == "Delete" } == true }
        }
        // Press and release at the centre of the found key's bounds make a tap inside the dialog.
        activity.composeScene!!.sendPointerEvent(PointerEventType.Press, key.boundsInRoot.center)
        activity.composeScene!!.sendPointerEvent(PointerEventType.Release, key.boundsInRoot.center)
        // Settles so the deletion's effects are in place before the checks.
        harness.settle(activity)

        // The server is gone from the store.
        assertEquals(emptyList<RemoteServer>(), RemoteServersStore.getServers(app))
        assertEquals(emptyList<Any>(), VaultStore.all(app))
        // The server's tab is closed, leaving only the home folder.
        assertEquals(listOf(home.path), model.tabs.toList())
    }
}
