/*
 * Keeps one process-wide copy of the theme settings. start narrows the store's offered choices and
 * defaults, then collects the store's settings flow on the main thread. Each emitted value is
 * written into current, which other threads can read through the volatile field.
 */
package de.dalbevik.needafile.theme

import android.content.Context
import de.dalbevik.design.theme.DarkWorld
import de.dalbevik.design.theme.DesignStyle
import de.dalbevik.design.theme.LightWorld
import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.design.theme.ThemeSettingsStore
import de.dalbevik.design.theme.WorldGroup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Process-wide appearance state: the current [ThemeSettings], kept in sync with the theme store.
 */
object AppearanceState {

    /** The current appearance, or null before [start] has run. */
    @Volatile
    var current: ThemeSettings? = null
        private set

    /**
     * SupervisorJob keeps the scope usable if one child coroutine fails, and Main.immediate runs
     * collection on the main thread without re-dispatching when already there.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Limits the theme choices to the calm worlds and the app's own style, with steel blue as the
     * default world in light and dark mode.
     */
    private fun offerCalmWorlds() {
        ThemeSettingsStore.worldGroups = setOf(WorldGroup.CALM)
        ThemeSettingsStore.styles = setOf(DesignStyle.DALBEVIK)
        ThemeSettingsStore.defaults = ThemeSettings(
            lightWorld = LightWorld.STEEL_BLUE,
            darkWorld = DarkWorld.STEEL_BLUE,
        )
    }

    /** Load persisted settings and keep the process-wide mirror in sync. */
    fun start(context: Context) {
        // The store's shared choices and defaults are set before the store instance is created and
        // collected.
        offerCalmWorlds()
        ThemeSettingsStore(context.applicationContext).run {
            // Each call to start launches another collector on the same scope, all writing the
            // same field.
            scope.launch { settings.collect { current = it } }
        }
    }
}
