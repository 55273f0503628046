/*
 * Turns each preferences snapshot into ThemeSettings through the store and records it in
 * ThemeSettingsStore.cached before passing it downstream.
 */
package de.dalbevik.design.theme

import unnamed.StoredPrefs
import unnamed.ValueCollector

internal class SettingsMapCollector<T>(
    private val downstream: ValueCollector<ThemeSettings>,
    private val store: ThemeSettingsStore
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        val snapshot = store.toSettings(value as StoredPrefs)
        // Set before emitting, so the cache is already updated when downstream runs.
        ThemeSettingsStore.cached = snapshot
        downstream.emit(snapshot)
    }
}
