/*
 * Runs against the manifest's App, whose start has already run, and checks three of its effects.
 * Only the orange launcher alias is enabled, a SCREEN_OFF receiver is registered, and a mode
 * written to ThemeSettingsStore reaches AppearanceState.
 */
package de.dalbevik.needafile

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import de.dalbevik.design.theme.ThemeMode
import de.dalbevik.design.theme.ThemeSettingsStore
import de.dalbevik.needafile.system.AppIconColor
import de.dalbevik.needafile.theme.AppearanceState
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun theStartChainEnablesOrangeRegistersTheScreenOffLockAndMirrorsTheThemeStore() {
        val app = RuntimeEnvironment.getApplication() as App
        val pm = app.packageManager
        // GET_DISABLED_COMPONENTS keeps aliases that are switched off in the list, so the filter
        // below sees all of them.
        val launcher = pm.queryIntentActivities(
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName),
            PackageManager.GET_DISABLED_COMPONENTS,
        ).map { it.activityInfo }
        // An alias counts as enabled when its setting is ENABLED, or when it is left at DEFAULT
        // and the manifest marks it enabled.
        val enabled = launcher.filter {
            when (pm.getComponentEnabledSetting(ComponentName(app, it.name))) {
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> it.enabled
                else -> pm.getComponentEnabledSetting(ComponentName(app, it.name)) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            }
        }.map { it.name }
        assertEquals(listOf(AppIconColor.ORANGE.aliasName), enabled)
        assertTrue(shadowOf(app).registeredReceivers.any { it.intentFilter.hasAction(Intent.ACTION_SCREEN_OFF) })

        runBlocking { ThemeSettingsStore(app).update { it.copy(mode = ThemeMode.DARK) } }
        // The store's change reaches AppearanceState asynchronously, so each check first advances
        // the main looper by 20 ms.
        awaitUntil({ shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }) { AppearanceState.current?.mode == ThemeMode.DARK }
        assertEquals(ThemeMode.DARK, AppearanceState.current?.mode)
    }
}
