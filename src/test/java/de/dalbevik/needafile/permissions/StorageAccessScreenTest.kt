/*
 * Checks the storage access screen in two stages on one activity. First, tapping Allow access must
 * call the screen's lambda. Second, the MANAGE_EXTERNAL_STORAGE app op is set through the
 * AppOpsManager shadow. While that op is errored, an action handed to withStorageAccess must stay
 * unrun. After the op is allowed, it must run once the activity is paused and resumed.
 */
package de.dalbevik.needafile.permissions

import de.dalbevik.needafile.StartHarness
import de.dalbevik.needafile.base.BaseActivity
import de.dalbevik.needafile.theme.setThemedContent
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import android.app.AppOpsManager
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
/** Job 7 (storage access): the screen's allow button, and a pending action that runs on resume once access is granted. Needs Dialogs.kt, AppScaffold.kt, myzel SheetsKt and SecurityPrompt.kt in the build. */
class StorageAccessScreenTest {
    @Test
    fun allowOpensTheSettingsAndThePendingActionRunsOnceGranted() {
        // The controller is kept, not only the activity, because the second stage drives pause and
        // resume through it.
        val controller = Robolectric.buildActivity(BaseActivity::class.java).setup()
        val activity = controller.get()
        var allowed = false
        activity.setThemedContent { StorageAccessScreen { allowed = true } }
        val harness = StartHarness()
        repeat(20) { harness.settle(activity); harness.pause(50) }
        harness.tap(activity, "Allow access")
        assertTrue(allowed)

        org.robolectric.shadows.ShadowEnvironment.addExternalDir("emulated")
        val ops = shadowOf(activity.getSystemService(AppOpsManager::class.java))
        // Sets the op for this app's own uid and package, the pair that withStorageAccess is
        // expected to see.
        fun grant(mode: Int) = ops.setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, activity.applicationInfo.uid, activity.packageName, mode)
        grant(AppOpsManager.MODE_ERRORED)
        var ran = false
        // Access is denied at this point, so after a settle the action must still be held.
        activity.withStorageAccess { ran = true }
        harness.settle(activity)
        assertFalse(ran)
        grant(AppOpsManager.MODE_ALLOWED)
        // Granting alone does not run the action in this test; it runs only after the activity
        // passes through resume.
        controller.pause().resume()
        harness.settle(activity)
        assertTrue(ran)
    }
}
