/*
 * Keeps the app's launcher aliases in step with the icon setting. selected reads the stored motif,
 * or resolve derives a colour from a fixed choice or the current accent, and sync enables that
 * alias and disables the package's other launcher entries. start re-enables an entry when none is
 * enabled, then calls sync whenever the app's last started activity stops, so the launcher
 * switches while the app is in the background. Entries come from a launcher query that includes
 * disabled components.
 */
package de.dalbevik.needafile.system

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.compose.ui.graphics.toArgb
import androidx.core.graphics.ColorUtils
import de.dalbevik.design.theme.AccentPreset
import de.dalbevik.design.theme.AccentSource
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.needafile.settings.getConfig
import de.dalbevik.needafile.theme.AppearanceState

internal object LauncherIcon {

    /**
     * Stored appIconChoice value meaning the icon colour follows the theme accent instead of a
     * fixed colour.
     */
    internal const val FOLLOW_ACCENT = "accent"

    /**
     * Enabling the target before disabling the others keeps at least one launcher entry enabled
     * throughout the switch, provided the target is among the entries.
     */
    fun sync(
        context: Context,
        settings: ThemeSettings? = AppearanceState.current,
    ) {
        // The target alias comes from the saved motif, choice or the accent, not from what is
        // enabled now.
        val selected = selected(context, settings).aliasName
        // The selected alias is handled first, before the others are disabled.
        launcherEntries(context)
            .sortedByDescending { it.info.name == selected }
            .forEach { entry ->
                val enable = entry.info.name == selected
                // Only entries whose state differs are written, so a sync with nothing to change
                // makes no package manager calls.
                if (entry.isEnabled != enable) {
                    setEnabled(context, entry.info.name, enable)
                }
            }
    }

    /* Restores a launcher entry if none is enabled, then syncs the alias each time
     * the last started activity stops.
     */

    fun start(application: Application) {
        restoreMissing(application)
        application.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Counts activities of this application between onStart and onStop; zero means none is
            // started.
            private var started = 0

            override fun onActivityStarted(activity: Activity) {
                started++
            }

            override fun onActivityStopped(activity: Activity) {
                started--
                if (started == 0 && !activity.isChangingConfigurations) {
                    sync(application)
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

            override fun onActivityResumed(activity: Activity) = Unit

            override fun onActivityPaused(activity: Activity) = Unit

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }

    private fun restoreMissing(context: Context) {
        val entries = launcherEntries(context)
        // While any entry is enabled nothing is changed here; the next background sync aligns it
        // with the setting.
        if (entries.any { it.isEnabled }) return
        setEnabled(context, selected(context).aliasName, true)
    }

    /* The stored motif; with "classic" or an unknown motif key, the colour that resolve gives.
     */

    fun selected(
        context: Context,
        settings: ThemeSettings? = AppearanceState.current,
    ): AppIcon = AppIconMotif.fromKey(getConfig(context).appIconMotif) ?: resolve(context, settings)

    /* Without settings, the colour of the alias that is enabled now is kept.
     */

    fun resolve(
        context: Context,
        settings: ThemeSettings? = AppearanceState.current,
    ): AppIconColor {
        // A fixed choice wins over the accent; an unrecognised key gives ORANGE.
        val fixed = getConfig(context).appIconChoice
        if (fixed != FOLLOW_ACCENT) {
            return AppIconColor.fromKey(fixed) ?: AppIconColor.ORANGE
        }
        if (settings == null) {
            // Without theme settings the colour of the enabled alias is kept, with ORANGE when no
            // enabled entry is a colour alias.
            return enabledColors(context).firstOrNull() ?: AppIconColor.ORANGE
        }
        // The default accent gives ORANGE, a preset uses its own icon when one exists, and custom
        // or system dynamic accents go to the nearest chromatic icon colour.
        return when (settings.accentSource) {
            AccentSource.DEFAULT -> AppIconColor.ORANGE
            AccentSource.PRESET -> presetColor(settings.preset)
            AccentSource.CUSTOM -> closestTo(settings.customAccent.toArgb())
            AccentSource.DYNAMIC -> closestTo(context.getColor(android.R.color.system_accent1_500))
        }
    }

    private fun presetColor(
        preset: AccentPreset,
    ): AppIconColor = AppIconColor.fromKey(preset.name)
        // A preset with no icon of its own falls back to the closest colour.
        ?: closestTo(preset.color.toArgb())

    /* Nearest in the a/b plane of CIELAB, lightness ignored; black and white are
     * never chosen.
     */

    private fun closestTo(
        argb: Int,
    ): AppIconColor {
        // The accent is converted to CIELAB once; each candidate is converted inside minBy.
        val lab = DoubleArray(3)
        ColorUtils.colorToLAB(argb, lab)
        val chromatic = AppIconColor.entries
            .filter { it != AppIconColor.BLACK && it != AppIconColor.WHITE }
        // Squared distance over a and b only, so a light and a dark shade of one hue pick the same
        // icon. E.g. an accent at (10, 20) and a candidate at (13, 16) score 9 + 16 = 25; on ties
        // the earliest entry wins.
        return chromatic.minBy { color ->
            val target = DoubleArray(3)
            ColorUtils.colorToLAB(color.argb, target)
            val da = target[1] - lab[1]
            val db = target[2] - lab[2]
            da * da + db * db
        }
    }

    /**
     * Colours of the enabled launcher entries, matched by alias name; enabled entries that are not
     * a colour alias are skipped.
     */
    private fun enabledColors(
        context: Context,
    ): List<AppIconColor> = launcherEntries(context)
        .filter { it.isEnabled }
        .mapNotNull { entry ->
            AppIconColor.entries.firstOrNull { it.aliasName == entry.info.name }
        }

    // Disabled aliases are included, so each one can be switched.
    private fun launcherEntries(
        context: Context,
    ): List<LauncherEntry> {
        val packageManager = context.packageManager
        val query = Intent(Intent.ACTION_MAIN)
            .addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        return packageManager.queryIntentActivities(query, PackageManager.GET_DISABLED_COMPONENTS)
            .map { resolveInfo ->
                val info = resolveInfo.activityInfo
                // The per-component setting overrides the manifest: DEFAULT falls back to the
                // manifest's enabled flag, and any other state counts as disabled.
                val setting = packageManager.getComponentEnabledSetting(
                    ComponentName(context.packageName, info.name),
                )
                val enabled = when (setting) {
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT -> info.enabled
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED -> true
                    else -> false
                }
                LauncherEntry(info, enabled)
            }
    }

    private fun setEnabled(
        context: Context,
        aliasName: String,
        enabled: Boolean,
    ) {
        val state = if (enabled) {
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } else {
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        }
        // DONT_KILL_APP keeps the process running while the alias changes.
        context.packageManager.setComponentEnabledSetting(
            ComponentName(context.packageName, aliasName),
            state,
            PackageManager.DONT_KILL_APP,
        )
    }

    /**
     * A launcher activity or alias paired with its effective enabled state at query time.
     */
    class LauncherEntry(
        val info: ActivityInfo,
        val isEnabled: Boolean,
    )
}
