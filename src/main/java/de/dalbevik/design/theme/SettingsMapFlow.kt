/*
 * Wraps a preferences flow so that collecting it yields ThemeSettings. Each collect call
 * subscribes upstream through a new SettingsMapCollector, which also refreshes the shared cache.
 */
package de.dalbevik.design.theme

import unnamed.StoredPrefs
import unnamed.ValueCollector
import unnamed.ValueFlow

private class SettingsMapFlow(
    private val upstream: ValueFlow<StoredPrefs>,
    private val store: ThemeSettingsStore
) : ValueFlow<ThemeSettings> {
    override suspend fun collect(collector: ValueCollector<ThemeSettings>) {
        upstream.collect(SettingsMapCollector(collector, store))
    }
}
