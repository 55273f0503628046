package de.dalbevik.needafile.system

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherIconTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun enabledAliases(): List<String> {
        val pm = app.packageManager
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        return pm.queryIntentActivities(query, PackageManager.GET_DISABLED_COMPONENTS).map { it.activityInfo }.filter {
            when (pm.getComponentEnabledSetting(ComponentName(app, it.name))) {
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> it.enabled
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                else -> false
            }
        }.map { it.name }
    }

    @Test
    fun theManifestEnablesOrangeAndAStartWithNoEnabledAliasRestoresTheChosenColour() {
        assertEquals(listOf(AppIconColor.ORANGE.aliasName), enabledAliases())

        app.packageManager.setComponentEnabledSetting(
            ComponentName(app, AppIconColor.ORANGE.aliasName), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP,
        )
        de.dalbevik.needafile.settings.getConfig(app).appIconChoice = AppIconColor.VIOLET.name
        LauncherIcon.start(app)
        assertEquals(listOf(AppIconColor.VIOLET.aliasName), enabledAliases())
    }
}
