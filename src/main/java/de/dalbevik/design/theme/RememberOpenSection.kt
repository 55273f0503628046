/*
 * Drops every given screen ID from the stored open-section set and adds the last-open one, then
 * deletes two older section keys.
 */
package de.dalbevik.design.theme

import unnamed.MutableStoredPrefs

private suspend fun MutableStoredPrefs.rememberOpenSection(
    screenIds: Collection<String>,
    lastOpen: String?
) {
    val openKey = ThemeSettingsStore.Keys.OPEN_SECTIONS
    val recorded = get(openKey) ?: emptySet()
    // For example, recorded {a,b} with screenIds [a] and lastOpen c gives {b,c}; a null lastOpen
    // only removes.
    val otherScreens = screenIds.toSet()
    set(
        openKey,
        recorded - otherScreens + listOfNotNull(lastOpen)
    )
    remove(ThemeSettingsStore.Keys.OLD_COLLAPSED_SECTIONS)
    remove(ThemeSettingsStore.Keys.OLD_EXPANDED_SECTIONS)
}
