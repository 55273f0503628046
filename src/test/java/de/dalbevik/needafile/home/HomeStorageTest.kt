/*
 * Starts HomeActivity with all-files access set through app ops, and checks two paths. A
 * restricted Android/data folder, reached from the storage root, offers the system file manager. A
 * folder passed in a VIEW intent opens once access is granted. The init block adds the emulated
 * external directory before any test runs. start builds the activity and settles it three times,
 * and tapListed waits for a name to be listed before tapping it.
 */
package de.dalbevik.needafile.home

import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.settings.config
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

/** Jobs 5 and 7 from HomeActivity: restricted folders go to the system file manager; a folder handed over waits for storage access. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeStorageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val harness = StartHarness()

    /**
     * Runs for each test instance, so every test has the emulated external directory before it
     * reads the internal path.
     */
    init {
        ShadowEnvironment.addExternalDir("emulated")
    }

    private fun access(mode: Int) = shadowOf(app.getSystemService(AppOpsManager::class.java))
        .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)

    /**
     * Returns the controller rather than the activity, so a test can pause and resume it later.
     */
    private fun start(intent: Intent) =
        Robolectric.buildActivity(HomeActivity::class.java, intent.setClassName(app, HomeActivity::class.java.name)).setup()
            .also { controller -> repeat(3) { harness.settle(controller.get()); harness.pause(50) } }

    /** Taps [text] once it shows: folders are listed off the main thread. */
    private fun tapListed(activity: Activity, text: String) {
        awaitUntil({ harness.settle(activity) }) { text in harness.texts(activity) }
        harness.tap(activity, text)
    }

    /** Job 5: Android/data, opened from the home folder, offers the system file manager on its SAF URI. */
    @Test
    fun restrictedFolderGoesToTheSystemFileManager() {
        val storage = StorageVolumes.INSTANCE.internalPath
        File(storage, "Android/data").mkdirs()
        // The home folder is the storage root itself, so Android is listed at start.
        app.config.homeFolder = storage
        app.config.onboardingDone = true
        access(AppOpsManager.MODE_ALLOWED)
        val activity = start(Intent(Intent.ACTION_MAIN)).get()
        tapListed(activity, "Android")
        tapListed(activity, "data")
        harness.png(activity, "restricted")
        harness.tap(activity, "Open in system file manager")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The expected URI names Android/data under the primary volume of the external storage
        // documents provider, with its path encoded.
        assertEquals("content://com.android.externalstorage.documents/tree/primary%3A/document/primary%3AAndroid%2Fdata", started.data.toString())
    }

    /** Job 7: without all-files access the access screen shows; once granted, the folder the intent named opens. */
    @Test
    fun theHandedFolderOpensOnceAccessIsGranted() {
        // The folder is created with a file inside; this folder, not the configured home folder,
        // is what should open.
        val folder = File(StorageVolumes.INSTANCE.internalPath, "Handed").apply { mkdirs(); File(this, "note.txt").writeText("x") }
        app.config.homeFolder = StorageVolumes.INSTANCE.internalPath
        // Access is denied at start, so the VIEW intent waits behind the access screen.
        access(AppOpsManager.MODE_ERRORED)
        val controller = start(Intent(Intent.ACTION_VIEW, Uri.fromFile(folder)))
        val activity = controller.get()
        harness.png(activity, "access")
        harness.tap(activity, "Allow access")
        access(AppOpsManager.MODE_ALLOWED)
        // Pause and resume let the activity see the granted access and then open the folder from
        // the intent it kept.
        controller.pause().resume()
        repeat(3) { harness.settle(activity); harness.pause(50) }
        harness.png(activity, "handed")
        assertEquals(folder.path, ViewModelProvider.create(activity, ViewModelProvider.NewInstanceFactory()).get(FileBrowserModel::class).currentPath)
    }
}
