package de.dalbevik.design.settings

import de.dalbevik.design.theme.ThemeSettings
import de.dalbevik.design.theme.ThemeSettingsStore
import kotlinx.coroutines.CoroutineScope

/**
 * Referenz auf die Aktualisierung der Einstellungen: gibt jede Änderung mit
 * Scope und Store an `appearanceSettingsUpdate` weiter.
 */
private class AppearanceSettingsUpdateReference(
    private val scope: CoroutineScope,
    private val store: ThemeSettingsStore,
) : (((ThemeSettings) -> ThemeSettings) -> Unit) {
    override fun invoke(change: (ThemeSettings) -> ThemeSettings) {
        // Each change function goes through appearanceSettingsUpdate with the scope and store
        // fixed at construction, so callers pass only the change.
        scope.appearanceSettingsUpdate(store, change)
    }
}
