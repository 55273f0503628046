/*
 * Runs a launcher start of HomeActivity with all-files access denied through app ops. It walks
 * through onboarding, then the storage access screen, then grants access and resumes to reach the
 * home folder. The access mode is changed by the test between steps. The pause and resume let the
 * activity see the new mode and move on. A screenshot is taken at each screen.
 */
package de.dalbevik.needafile.home

import android.app.AppOpsManager
import android.content.Intent
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.awaitUntil
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.settings.config
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

/** Job 1 (start): a launcher start shows onboarding first, then the storage access screen while all-files access is missing, then the home pager (Files first) on the home folder. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeStartTest {
    @Test
    fun onboardingThenStorageAccessThenTheHomeFolder() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("emulated")
        // Home is deleted and made anew with one file, since the storage path stays the same
        // between runs of the tests.
        val home = File(StorageVolumes.INSTANCE.internalPath, "Home").apply { deleteRecursively(); mkdirs(); File(this, "hello.txt").writeText("hi") }
        app.config.homeFolder = home.path
        val ops = shadowOf(app.getSystemService(AppOpsManager::class.java))
        fun access(mode: Int) = ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, mode)
        // MODE_ERRORED makes all-files access count as missing, so the storage access screen
        // follows onboarding.
        access(AppOpsManager.MODE_ERRORED)

        val start = Intent(Intent.ACTION_MAIN).setClassName(app, HomeActivity::class.java.name)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, start).setup()
        val activity = controller.get()
        val harness = StartHarness()
        repeat(3) { harness.settle(activity); harness.pause(50) }
        fun texts() = harness.texts(activity)
        harness.png(activity, "onboarding")
        harness.tap(activity, "Next")
        // Without all-files access the files step offers it; the start asks again after onboarding.
        harness.tap(activity, "Later")
        // Two more Next taps reach the last onboarding page, where Start ends onboarding and
        // stores onboardingDone.
        repeat(2) { harness.tap(activity, "Next") }
        harness.tap(activity, "Start")
        assertTrue(app.config.onboardingDone)

        harness.png(activity, "storage-access")
        harness.tap(activity, "Allow access")
        // Allow access only starts the system settings screen; the test grants the access itself
        // below.
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", shadowOf(activity).nextStartedActivity.action)

        access(AppOpsManager.MODE_ALLOWED)
        // Pausing and resuming the activity lets it check access again, now allowed, and open the
        // home folder.
        controller.pause().resume()
        repeat(3) { harness.settle(activity); harness.pause(50) }
        harness.png(activity, "home")
        // ViewModelProvider on the activity returns the activity-scoped FileBrowserModel that the
        // screens use.
        val model = ViewModelProvider.create(activity, ViewModelProvider.NewInstanceFactory()).get(FileBrowserModel::class)
        assertEquals(home.path, model.currentPath)
        // The folder is listed off the main thread.
        assertTrue(awaitUntil({ harness.settle(activity) }) { texts().containsAll(listOf("Files", "hello.txt")) })
    }
}
