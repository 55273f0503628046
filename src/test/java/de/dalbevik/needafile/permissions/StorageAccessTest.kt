/*
 * Checks which settings page StorageAccess.openSettings starts. Pages are made resolvable one at a
 * time in the package manager shadow, and each started intent is read back. With only the general
 * all-files page present, that page's action is used. Once the per-app page also resolves, the
 * intent carries this app's package URI.
 */
package de.dalbevik.needafile.permissions

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StorageAccessTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun opensTheAppsAllFilesPageElseTheGeneralOne() {
        val shadow = shadowOf(activity.application)
        // With checkActivities on, starting an intent that no registered activity resolves throws,
        // so only the pages registered below count as available.
        shadow.checkActivities(true)
        val general = ComponentName("com.android.settings", "AllFiles")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(general)
            // CATEGORY_DEFAULT is added because an implicit startActivity only matches filters
            // that carry it.
            addIntentFilterForActivity(general, IntentFilter("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION").apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        StorageAccess.INSTANCE.openSettings(activity)
        assertEquals("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION", shadowOf(activity).nextStartedActivity.action)

        val own = ComponentName("com.android.settings", "AppAllFiles")
        shadowOf(activity.packageManager).apply {
            addActivityIfNotPresent(own)
            // The package scheme lets an intent with a package: URI match this filter; without it
            // the per-app page would not resolve.
            addIntentFilterForActivity(own, IntentFilter("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION").apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("package") })
        }
        StorageAccess.INSTANCE.openSettings(activity)
        val started: Intent = shadowOf(activity).nextStartedActivity
        // Now that both pages resolve, the per-app one is chosen, and its data names this app.
        assertEquals("package:" + activity.packageName, started.dataString)
    }
}
