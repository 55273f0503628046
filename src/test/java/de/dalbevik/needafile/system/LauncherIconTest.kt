/*
 * Checks which launcher alias is enabled. enabledAliases lists the app's launcher activities,
 * including disabled ones, and keeps those whose component setting, or manifest flag when the
 * setting is default, leaves them enabled. The first test checks the manifest default and the
 * repair done by LauncherIcon.start when no alias is enabled. The second starts the full App from
 * the home screen, picks a motif and then a colour in Settings, and sends the activity to the
 * background after each choice to read the alias.
 */
package de.dalbevik.needafile.system

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import de.dalbevik.needafile.App
import de.dalbevik.needafile.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherIconTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun enabledAliases(): List<String> {
        val pm = app.packageManager
        val query = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // GET_DISABLED_COMPONENTS is needed so that disabled aliases are listed as well and then
        // judged by the filter.
        return pm.queryIntentActivities(query, PackageManager.GET_DISABLED_COMPONENTS).map { it.activityInfo }.filter {
            when (pm.getComponentEnabledSetting(ComponentName(app, it.name))) {
                // The default state means whatever the manifest declares for the alias.
                PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> it.enabled
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                else -> false
            }
        }.map { it.name }
    }

    @Test
    fun theManifestEnablesOrangeAndAStartWithNoEnabledAliasRestoresTheChosenColour() {
        // Untouched, the manifest leaves exactly one alias enabled: orange.
        assertEquals(listOf(AppIconColor.ORANGE.aliasName), enabledAliases())

        // Disabling orange leaves no alias enabled, the state that start has to repair.
        app.packageManager.setComponentEnabledSetting(
            ComponentName(app, AppIconColor.ORANGE.aliasName), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP,
        )
        de.dalbevik.needafile.settings.getConfig(app).appIconChoice = AppIconColor.VIOLET.name
        LauncherIcon.start(app)
        // start enabled the stored choice, violet, and only that alias.
        assertEquals(listOf(AppIconColor.VIOLET.aliasName), enabledAliases())
    }

    /** From the launcher start: the motif and then a colour chosen in Settings > App icon become the launcher entry once the app goes to the background. */
    @Test
    @Config(application = App::class, qualifiers = "w411dp-h1600dp-xhdpi")
    fun theChosenMotifOrColourIsTheLauncherEntryAfterTheAppGoesToTheBackground() {
        // Gives Robolectric an external storage directory before the home screen starts.
        ShadowEnvironment.addExternalDir("emulated")
        val harness = StartHarness()
        val controller = harness.homeController(File(app.filesDir, "Home").apply { mkdirs() })
        val activity = controller.get()
        harness.settle(activity)
        // Each label is tapped in turn, walking from the menu to the app icon page and choosing
        // the Blueprint motif.
        listOf("Menu", "Settings", "App icon", "Blueprint").forEach { harness.tap(activity, it) }
        harness.png(activity, "blueprint")
        // The alias is read only after pause and stop, with the activity in the background.
        controller.pause().stop()
        assertEquals(listOf(AppIconMotif.BLUEPRINT.aliasName), enabledAliases())

        controller.restart().resume()
        // Switches back to the classic motif, turns follow accent off and picks violet.
        listOf("Classic", "Follow accent", "Violet").forEach { harness.tap(activity, it) }
        harness.png(activity, "violet")
        controller.pause().stop()
        assertEquals(listOf(AppIconColor.VIOLET.aliasName), enabledAliases())
    }
}
