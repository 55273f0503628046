package de.dalbevik.needafile.home

import android.app.AppOpsManager
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.core.StorageVolumes
import de.dalbevik.needafile.files.FileBrowserModel
import de.dalbevik.needafile.settings.config
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Job 2 (browse): the top bar's navigation button goes up from a folder, and ends a selection, as its description says. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class HomeToolbarTest {
    @Test
    fun theNavigationButtonGoesUpAndCancelsTheSelection() {
        val app = RuntimeEnvironment.getApplication()
        ShadowEnvironment.addExternalDir("emulated")
        val home = File(StorageVolumes.INSTANCE.internalPath, "Home").apply { File(this, "Docs").mkdirs(); File(this, "b.txt").writeText("b") }
        app.config.apply {
            homeFolder = home.path
            onboardingDone = true
        }
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
        val start = Intent(Intent.ACTION_MAIN).setClassName(app, HomeActivity::class.java.name)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, start).setup().get()
        val harness = StartHarness()
        repeat(3) { harness.settle(activity); harness.pause(50) }
        val model = ViewModelProvider.create(activity, ViewModelProvider.NewInstanceFactory()).get(FileBrowserModel::class)

        harness.tap(activity, "Docs")
        repeat(2) { harness.settle(activity); harness.pause(50) }
        assertEquals(File(home, "Docs").path, model.currentPath)
        harness.tap(activity, "Up")
        repeat(2) { harness.settle(activity); harness.pause(50) }
        assertEquals(home.path, model.currentPath)

        harness.tap(activity, "b.txt", holdMillis = 800)
        assertTrue(model.isSelecting)
        harness.tap(activity, "Cancel selection")
        assertFalse(model.isSelecting)
    }
}
