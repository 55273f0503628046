/*
 * Maps each emitted preferences snapshot to its stored open-section set, or an empty set when that
 * key is absent.
 */
package de.dalbevik.design.theme

import unnamed.StoredPrefs
import unnamed.ValueCollector

private class OpenSectionsCollector<T>(
    private val downstream: ValueCollector<Set<String>>
) : ValueCollector<T> {
    override suspend fun emit(value: T) {
        // The value must be a StoredPrefs, or this cast throws.
        val v = (value as StoredPrefs).get(ThemeSettingsStore.Keys.OPEN_SECTIONS)
        downstream.emit(v ?: emptySet())
    }
}
